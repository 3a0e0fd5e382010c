/*
 * Lazy Flow wrappers that each collect their source once per collection and forward elements
 * through a collector: one runs an action first, one drops nulls, one pairs elements with a
 * running index.
 */
package o

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformFlows {

    class IComponent<T>(
        private val source: Flow<T>,
        private val transform: suspend (T) -> Unit
    ) : Flow<T> {

        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(MappingCollector(collector, transform))
        }
    }

    class NonNullSource<T : Any>(
        private val source: Flow<T?>
    ) : Flow<T> {

        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(NonNullCollector(collector))
        }
    }

    class IndexingSource<T>(
        private val source: Flow<T>
    ) : Flow<IndexedValue<T>> {

        override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
            // A fresh counter is made on every collect call, so every collection starts counting
            // at 0.
            val index = Ref.IntRef()
            source.collect(IndexedCollector(collector, index))
        }
    }

    class IndexedCollector<T> internal constructor(
        private val downstream: FlowCollector<IndexedValue<T>>,
        private val index: Ref.IntRef
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val element = index.element
            index.element = element + 1
            // The counter is bumped before this check, so after the element at index Int.MAX_VALUE
            // the next one reads Int.MIN_VALUE and throws instead of emitting a negative index.
            if (element < 0) {
                throw ArithmeticException("Index overflow has happened")
            }
            downstream.emit(IndexedValue(element, value))
        }
    }
}
