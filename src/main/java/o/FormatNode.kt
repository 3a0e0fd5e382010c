/*
 * Holds a Format plus flags, numbers and a mutable list of formats.
 */
package o

class FormatNode(
    val format: Format,
    val enabled: Boolean,
    // only checked for null, not stored
    label: String,
    val startValue: Long,
    val endValue: Long,
    val index: Int,
    val optionalValue: Long?,
    val extraValue: Long,
) {
    val formats: MutableList<Format> = mutableListOf()

    /**
     * Uses -1 for unset numbers and null for the optional value.
     */
    constructor(format: Format) : this(format, true, "", -1L, -1L, -1, null, -1L)
}
