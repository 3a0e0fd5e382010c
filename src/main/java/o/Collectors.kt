package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A source that emits a single value to be collected.
 *
 * @constructor Creates a new [SingleValueCollector]
 */
internal class SingleValueCollector(private val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        collector.emit(value)
}

/**
 * A source that emits an array of values to be collected.
 *
 * @property values the array of values to emit
 * @constructor Creates a new [ArrayCollector]
 */
internal class ArrayCollector(private val values: Array<out Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        values.forEach { collector.emit(it) }
    }
}
