package o

/**
 * Maps an element index of a reversed view onto its backing list (o.MutableListWrapper).
 */
object ListIndexes {
    /**
     * Index 0 is the backing list's last element; an index outside 0..lastIndex throws.
     */
    @JvmStatic
    fun checkedIndex(list: List<*>, index: Int): Int {
        if (index !in 0..list.lastIndex) {
            throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")
        }
        return list.lastIndex - index
    }
}
