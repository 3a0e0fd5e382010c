/*
 * Combines two flows of untyped values. Collector passes both flows, a provider that always
 * returns null and a TransformLambda to CombineBlock inside flowScope. TransformLambda then turns
 * the two-element value array into one emission.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombineFlows {
    object NullProvider : () -> Any? {
        override fun invoke(): Any? = null
    }

    class Collector(
        private val first: Flow<Any?>,
        private val second: Flow<Any?>,
        private val transform: suspend (Any?, Any?) -> Any?
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Collects both flows in a child scope and emits the transformed pair of latest values
            flowScope(CombineBlock(arrayOf(first, second), NullProvider, TransformLambda(transform), collector, null))
        }
    }

    class TransformLambda(
        private val transform: suspend (Any?, Any?) -> Any?
    ) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
        /**
         * Reads only indices 0 and 1, matching the two flows that Collector passes in.
         */
        override suspend fun invoke(callbacks: FlowCollector<Any?>, os: Array<Any?>) {
            callbacks.emit(transform(os[0], os[1]))
        }
    }
}
