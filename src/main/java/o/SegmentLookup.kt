@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package o

import okio.SegmentedByteString

object SegmentLookup {
    /** Returns the index of the segment of [string] that holds the byte at position [i]. */
    @JvmStatic
    fun segment(string: SegmentedByteString, i: Int): Int {
        // The directory holds each segment's cumulative end offset. For sizes 3 and 4 it is [3,
        // 7].
        val directory = string.directory
        // Searching for i + 1 matches a segment whose end is exactly one past i. For i = 2 it
        // finds 3 at index 0. For i = 3 it misses 4, and the insertion point is 1.
        var pos = binarySearch(
            directory,
            i + 1,
            0,
            string.segments.size
        )
        // A miss returns -(insertionPoint + 1), so inv() recovers the insertion point, which is
        // the first segment ending beyond i.
        return if (pos < 0) pos.inv() else pos
    }

    private fun binarySearch(array: IntArray, value: Int, fromIndex: Int, toIndex: Int): Int {
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
            } else if (midVal > value) {
                high = mid - 1
            } else {
                return mid  // key found
            }
        }
        return -(low + 1)  // key not found
    }
}
