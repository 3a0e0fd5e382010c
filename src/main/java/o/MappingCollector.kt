package o

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val transform: suspend (T) -> Unit
) : FlowCollector<T> {
    /**
     * If the action throws, the value is never emitted downstream.
     */
    override suspend fun emit(value: T) {
        // Runs the action first, then passes the original value on
        transform(value)
        downstream.emit(value)
    }
}
