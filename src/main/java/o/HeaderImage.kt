package o

/**
 * The image of a merchant header item.
 */
sealed class HeaderImage {
    /** An image at a resolved asset path. */
    data class Path(@JvmField val path: String) : HeaderImage()
}
