package o

/** The per-item suspending action of the onEach operator (TransformFlows.IComponent). */
typealias SuspendAction<T, R> = suspend (T) -> R

/** Kotlin's IndexedValue under the name the withIndex operator emits. */
typealias IndexedItem<T> = IndexedValue<T>
