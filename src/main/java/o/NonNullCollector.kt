/*
 * Forwards each non-null value to the downstream collector and silently drops nulls.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class NonNullCollector<T : Any>(private val downstream: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null)
            downstream.emit(value)
    }
}
