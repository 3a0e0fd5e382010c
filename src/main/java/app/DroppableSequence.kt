package app

/**
 * A sequence that can drop its first items in one step (DropSequence collapses chained drops
 * through it).
 */
internal interface DroppableSequence<T> : Sequence<T> {
    fun drop(newCount: Int): Sequence<T>
}
