/*
 * Iterates over an array in index order; calling next past the end leaves the index unchanged and
 * throws NoSuchElementException.
 */
package o

import java.util.NoSuchElementException

/**
 * Read only collection iterator for array of object references.
 */
class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the index stays at the array size and hasNext keeps
            // returning false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
