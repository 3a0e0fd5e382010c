/*
 * Redeclares the collect method of NoOpCallback, taking a FlowCollector of T and a
 * DisabledStateList continuation.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

interface CaptureCallback<T> : NoOpCallback<T> {

    override fun collect(collector: FlowCollector<in T>, continuation: DisabledStateList<*>): Any?
}
