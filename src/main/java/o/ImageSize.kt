package o

/**
 * A width and height in pixels.
 */
data class ImageSize(val width: Int, val height: Int) {
    /**
     * Not above 0 when this size fits into [other] on both sides, e.g. 1000x800 into 1920x1920
     * gives -1; a side larger than [other]'s gives 1.
     */
    fun compareSize(other: ImageSize): Int =
        maxOf(width.compareTo(other.width), height.compareTo(other.height))
}
