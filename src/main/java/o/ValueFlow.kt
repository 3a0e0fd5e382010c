package o

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name the operators' collectors implement. */
typealias ValueCollector<T> = FlowCollector<T>

/** The per-item suspending action of the onEach operator (TransformFlows.IComponent). */
typealias SuspendAction<T, R> = suspend (T) -> R

/** Kotlin's IndexedValue under the name the withIndex operator emits. */
typealias IndexedItem<T> = IndexedValue<T>
