package o

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name the value collectors emit to. */
typealias EmissionSink<T> = FlowCollector<T>
