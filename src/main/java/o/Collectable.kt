/*
 * Contract for anything that can push values of type T into a flow collector.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

interface Collectable<T: Any?> {
    public suspend fun collect(collector: FlowCollector<in T>)
}
