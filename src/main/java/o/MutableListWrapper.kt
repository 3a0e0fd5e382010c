/*
 * Exposes a MutableList whose insert positions count from the far end of the delegate, while get,
 * set and removeAt pass their index through ListIndexes.checkedIndex first.
 */
package o

/**
 * Mutable list view backed by [delegate]; positions are mapped before they reach it.
 */
class MutableListWrapper<T>(private val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override val size: Int
        get() = delegate.size

    override fun get(index: Int): T {
        return this.delegate[ListIndexes.checkedIndex(this, index)]
    }

    override fun clear() {
        delegate.clear()
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(ListIndexes.checkedIndex(this, index))
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(ListIndexes.checkedIndex(this, index), element)
    }

    override fun add(index: Int, element: T) {
        val range: IntProgression = IntRange(0, size)
        if (!(range.first <= index && index <= range.last)) {
            throw IndexOutOfBoundsException("Position index $index must be in range [${IntRange(0, size)}].")
        }
        // Index 0 appends at the delegate's end, and index size inserts at its front; with size 3,
        // add(1, x) inserts at delegate index 2.
        delegate.add(size - index, element)
    }
}
