package o

import java.util.Arrays
import java.util.RandomAccess

/**
 * Utilities for [Array]s.
 */
object ArrayUtils : LayoutHelper() {
    /**
     * List of [Int]s backed by an `IntArray`.
     *
     * Elements may only be of the [Int] type.
     *
     * @param values Array of values to use for the list.
     */
    class IntArrayList(
        private val values: IntArray,
    ) : AbstractList<Int>(), RandomAccess {
        override fun contains(element: Int): Boolean = values.indexOf(element) >= 0

        override fun indexOf(element: Int): Int = values.indexOf(element)

        override fun lastIndexOf(element: Int): Int {
            // Scans backwards so the highest matching index wins; an empty array or no match gives
            // -1.
            for (i in values.size - 1 downTo 0) {
                if (element == values[i]) {
                    return i
                }
            }
            return -1
        }

        override val size: Int
            get() = values.size
        override fun isEmpty(): Boolean = values.isEmpty()

        /**
         * Out-of-range indexes throw the array's own ArrayIndexOutOfBoundsException.
         */
        override fun get(index: Int): Int = values[index]
    }

    /**
     * Copies the elements of [src] from [start] until [end] into [dst] beginning at offset [i],
     * and returns [dst].
     */
    @JvmStatic
    fun copyRange(src: Array<Any?>, dst: Array<Any?>, i: Int = 0, start: Int = 0, end: Int = src.size): Array<Any?> {
        // Copies end - start elements, so dst needs room up to i + (end - start). For example,
        // start 2 and end 5 copy three elements into dst[i] to dst[i + 2].
        System.arraycopy(src, start, dst, i, end - start)
        return dst
    }

    /**
     * Returns a new array containing [first] followed by [second].
     */
    @JvmStatic
    fun concat(first: IntArray, second: IntArray): IntArray {
        val firstLength = first.size
        val secondLength = second.size

        // copyOf zero-pads to the combined length and the second array then overwrites the tail.
        // For example, [1, 2] and [3] give [1, 2, 0], then [1, 2, 3].
        val result = Arrays.copyOf(first, firstLength + secondLength)
        System.arraycopy(second, 0, result, firstLength, secondLength)
        return result
    }
}
