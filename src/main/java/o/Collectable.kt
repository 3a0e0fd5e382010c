package o

import kotlinx.coroutines.flow.FlowCollector as Collector

/**
 * A suspending source that pushes its values to a collector.
 */
interface Collectable<T: Any?> {
    public suspend fun collect(collector: Collector<in T>)
}
