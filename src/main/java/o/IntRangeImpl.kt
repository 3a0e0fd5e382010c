/*
 * Closed integer range with step 1, built on IntProgression, whose start and endInclusive read
 * first and last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o


class IntRangeImpl(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    /**
     * All empty ranges are equal and hash to -1, so 5..3 equals Empty (1..0); a non-empty range
     * such as 2..5 hashes to 31*2+5 = 67.
     */
    override fun equals(other: Any?): Boolean = other is IntRangeImpl
            && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start + endInclusive

    override fun toString(): String = "$start..$endInclusive"

    override fun isEmpty(): Boolean = start > endInclusive

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    companion object {
        val Empty = IntRangeImpl(1, 0)
    }
}
