/*
 * A closed Float interval in which both bounds count as inside the range.
 */
package o

internal class FloatRange(override val start: Float, override val endInclusive: Float) :
    ClosedFloatingPointRange<Float> {

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun contains(value: Float): Boolean {
        return value >= start && value <= endInclusive
    }

    /**
     * Written as a negation so that a NaN bound makes the range empty, since any comparison with
     * NaN is false.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, so 2f..1f equals 5f..0f, and hashCode
        // returns -1 for each of them to match.
        return other is FloatRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
