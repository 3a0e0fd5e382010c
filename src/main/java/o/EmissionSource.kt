package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' Flow under the name the value collectors implement. */
typealias EmissionSource<T> = Flow<T>

/** kotlinx.coroutines' FlowCollector under the name the value collectors emit to. */
typealias EmissionSink<T> = FlowCollector<T>
