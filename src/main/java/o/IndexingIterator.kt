/*
 * Wraps an iterator, pairing each element with a zero-based running index.
 */
package o

class IndexingIterator<T>(private val iterator: Iterator<T>) :
    Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // After Int.MAX_VALUE elements the increment wraps negative, which triggers the overflow
        // exception.
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        return IndexedValue(current, iterator.next())
    }
}
