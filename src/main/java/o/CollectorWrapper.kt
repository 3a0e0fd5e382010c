/*
 * Runs a suspend block through a SafeCollector built over the wrapped collector and the calling
 * coroutine's context, then does the same down a chain of nested wrappers. Plain emits go straight
 * to the wrapped collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal class CollectorWrapper<T>(private val collector: FlowCollector<T>, private val block: suspend (FlowCollector<T>) -> Unit) : FlowCollector<T> {
    suspend fun collectBlock() {
        val safeCollector = SafeCollector(collector, coroutineContext)

        try {
            block(safeCollector)
        } catch (e: Throwable) {
            // Released on the failure path as well, before the exception is rethrown.
            safeCollector.releaseIntercepted()
            throw e
        }
        safeCollector.releaseIntercepted()

        // A wrapped collector that is itself a wrapper runs its own block as well
        if (collector is CollectorWrapper<*>) {
            collector.collectBlock()
        }
    }

    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
