package o

/** Kotlin's IndexedValue under the name the withIndex operator emits. */
typealias IndexedItem<T> = IndexedValue<T>
