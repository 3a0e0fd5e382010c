package app

/**
 * Represents a two dimensional item size.
 */
data class Size(
    val width: SizeDimension,
    val height: SizeDimension,
) {
    companion object {
        @JvmField
        val ZERO = Size(SizeDimension.Undefined, SizeDimension.Undefined)
    }
}
