/*
 * Default image limits: 1920 by 1920 maximum size and 0.6 compression level.
 */
package o

data class ImageProcessingConfiguration(
    val maxImageSize: ImageSize = DEFAULT_MAX_IMAGE_SIZE,
    val compressionLevel: Float = 0.6f
) {
    companion object {
        private val DEFAULT_MAX_IMAGE_SIZE = ImageSize(1920, 1920)
    }
}
