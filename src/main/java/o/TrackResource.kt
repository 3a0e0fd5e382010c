package o

object TrackResource {
    /**
     * Creates an array of nulls with room for [capacity] elements; a negative capacity is rejected.
     */
    @JvmStatic
    fun <E> newArrayOfCapacity(capacity: Int): Array<E?> {
        // Zero is allowed and gives an empty array.
        require(capacity >= 0) { "capacity must be non-negative." }
        @Suppress("UNCHECKED_CAST") // Since the array elements are nulls, it is safe to cast Array<Any?> to Array<E?>.
        return arrayOfNulls<Any?>(capacity) as Array<E?>
    }

    /**
     * Nulls indices fromIndex inclusive to toIndex exclusive; an empty span does nothing.
     */
    @JvmStatic
    fun <E> clearRange(array: Array<E?>, fromIndex: Int, toIndex: Int) {
        for (index in fromIndex until toIndex) {
            array[index] = null
        }
    }
}
