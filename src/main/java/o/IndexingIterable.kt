/*
 * Each iterator() call takes a fresh source iterator, restarting numbering at zero.
 */
package o

class IndexingIterable<T>(private val source: () -> Iterator<T>) :
    Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(source())
}
