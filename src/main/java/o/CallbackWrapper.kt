/*
 * Adapts a nullable Int flow to a non-null one, forwarding each value with null as zero.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallbackWrapper(
    private val delegate: Flow<Int?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        delegate.collect(CallbackForwarder(collector))
    }
}
