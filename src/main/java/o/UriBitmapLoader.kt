/*
 * Loads an image from a URI as a downscaled, processed bitmap that is turned upright according to
 * its EXIF orientation. The source is decoded with sampling up to the configured maximum size and
 * run through the image processor into bytes. Those bytes are decoded again and then rotated. Each
 * intermediate bitmap is recycled once its pixels are no longer needed.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import javax.inject.Inject

import o.ImageProcessingConfiguration as OutputImageOptions
import o.ImageProcessor as ImageCompressor

class UriBitmapLoader @Inject constructor(
    imageDataHandler: ImageCompressor
) {

    companion object {
        fun loadRotatedBitmap(subject: UriBitmapLoader, context: Context, imageURI: Uri): Bitmap? {
            val outputImageOptions = OutputImageOptions()
            val imageData: Bitmap
            imageData = context.decodeSampledBitmap(imageURI, outputImageOptions.maxImageSize) ?: return null
            val resultProcessedImageData = ImageCompressor.processBitmap(imageData, outputImageOptions)
            // The decoded source is recycled as soon as the processed bytes exist; only those
            // bytes are used from here on.
            imageData.recycle()

            var turnedBitmap = BitmapFactory.decodeByteArray(resultProcessedImageData, 0, resultProcessedImageData.size)
            val orientation = context.readExifOrientation(imageURI)
            // 1 means the image needs no rotation
            if (orientation == 1) {
                return turnedBitmap
            }

            val width = turnedBitmap.width
            val height = turnedBitmap.height

            val matrix = Matrix()
            // EXIF values 6, 3 and 8 map to 90°, 180° and 270°. Any other value leaves the matrix
            // as identity, so the image stays unrotated.
            when (orientation) {
                6 -> matrix.postRotate(90f)
                3 -> matrix.postRotate(180f)
                8 -> matrix.postRotate(270f)
            }

            val bitmap = Bitmap.createBitmap(
                turnedBitmap,
                0,
                0,
                width,
                height,
                matrix,
                true
            )
            // Bitmap.createBitmap may hand back its source, so the input is recycled only when a
            // different bitmap came back.
            if (turnedBitmap != bitmap) {
                turnedBitmap.recycle()
            }
            return bitmap
        }
    }
}
