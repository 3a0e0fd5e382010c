/*
 * Lazily skips the first count elements of a sequence. Each iterator skips on its first hasNext or
 * next call and stops early if the source runs out. Chained drops are merged into a single count.
 */
package app


internal class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : DroppableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = DropIterator()

    override fun drop(newCount: Int): Sequence<T> {
        // With count 3, drop(2) gives 5, which becomes one DropSequence over the original source
        // instead of a nested one.
        val newCount2 = count + newCount

        return when {
            // A negative sum here means the addition overflowed, so this sequence is wrapped
            // instead.
            newCount2 < 0 -> DropSequence(this, newCount)
            else -> DropSequence(sequence, newCount2)
        }
    }

    private inner class DropIterator : Iterator<T> {

        private val iterator = sequence.iterator()
        private var left = count

        private fun skip() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun next() = skip().run { iterator.next() }

        override fun hasNext() = skip().run { iterator.hasNext() }
    }
}
