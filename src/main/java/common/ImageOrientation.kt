package common

/**
 * Holds whether an image is flipped and its rotation in degrees.
 */
class ImageOrientation(
    @JvmField internal val isFlipped: Boolean,
    @JvmField internal val rotationDegrees: Int
) {

    /**
     * Shared instance for an image that is neither flipped nor rotated.
     */
    companion object {
        @JvmField
        val DEFAULT = ImageOrientation(false, 0)
    }
}
