package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted count on to [collector], with a missing count sent as zero.
 */
class CallbackForwarder<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null count becomes 0, so downstream never sees null; a non-Int value fails the cast.
        collector.emit((value as Int?) ?: 0)
    }
}
