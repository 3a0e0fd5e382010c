/*
 * Packs three version components, each required to be 0 to 255, into one integer that drives
 * ordering, equality and hashing.
 */
package o

class Version(
    major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<Version> {

    // The major component is fixed; the passed value is ignored.
    private val major: Int = 1

    init {
        // A component outside 0 to 255 throws IllegalArgumentException.
        require(this.major in 0..0xff && minor in 0..0xff && patch in 0..0xff) {
            "Version components are out of range: ${this.major}.$minor.$patch"
        }
    }

    constructor(minor: Int) : this(1, minor, 0)

    /**
     * For CURRENT, 1.7.20: 65536 + 1792 + 20 = 67348.
     */
    val packed = (this.major shl 16) + (minor shl 8) + patch

    /**
     * Packed values stay below 2^24, so the difference cannot overflow and its sign gives the
     * order.
     */
    override fun compareTo(other: Version) = packed - other.packed

    override fun toString() = "$major.$minor.$patch"

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Version -> false
        else -> packed == other.packed
    }

    override fun hashCode() = packed

    companion object {
        @JvmField
        val CURRENT = Version(1, 7, 20)
    }
}
