/*
 * Loads a downscaled bitmap from a content URI in two passes: a bounds-only decode gives the image
 * size, then a full decode uses a sample size derived from that size and the maximum. A separate
 * helper reads the EXIF orientation tag from the same URI and falls back to normal orientation.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException

fun Context.decodeSampledBitmap(imageUri: Uri, maxSize: ImageSize): Bitmap? {
    val imageSize = readImageSize(imageUri) ?: return null

    // Integer division per axis: 4000x3000 against a 1000x1000 maximum gives 4 and 3, and the
    // larger, 4, becomes inSampleSize.
    val (scaleX, scaleY) = listOf(
        imageSize.width / maxSize.width,
        imageSize.height / maxSize.height
    )

    val decodeOptions =
        BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inSampleSize = maxOf(scaleX, scaleY)
        }

    val decodedBitmap = contentResolver.openInputStream(imageUri).use {
        BitmapFactory.decodeStream(it, null, decodeOptions)
    }

    return decodedBitmap
}

// Decodes only the bounds of the image to get its size.
private fun Context.readImageSize(imageUri: Uri): ImageSize? = try {
    contentResolver.openInputStream(imageUri).use {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(it, null, options)
        ImageSize(options.outWidth, options.outHeight)
    }
} catch (ex: FileNotFoundException) {
    AppLogger.log("UI", "File not found.", ex)
    null
}

fun Context.readExifOrientation(imageUri: Uri) =
    contentResolver.openInputStream(imageUri)?.use {
        ExifInterface(it).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } ?: ExifInterface.ORIENTATION_NORMAL
