@file:JvmName("BitmapUtils")

package o

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 计算最小缩放比例
 * @param crop 裁剪尺寸
 * @param output 输出尺寸
 * @return 缩放比例（取宽高比较小者）
 */
fun minScaleRatio(crop: ImageSize, output: ImageSize): Float {
    // Taking the smaller ratio keeps both dimensions within the output; e.g. crop 400x200 into
    // 200x200 gives min(0.5, 1.0) = 0.5. A zero crop dimension yields infinity.
    return minOf(
        output.width.toFloat() / crop.width.toFloat(),
        output.height.toFloat() / crop.height.toFloat()
    )
}

/**
 * 缩放Bitmap
 * @param bitmap 原始Bitmap
 * @param ratio 缩放比例
 * @return 缩放后的Bitmap
 */
fun scaleBitmap(bitmap: Bitmap, ratio: Float): Bitmap {
    // Sizes truncate toward zero, so a ratio near zero can produce a zero width or height, which
    // createScaledBitmap rejects; false disables bilinear filtering.
    return Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width * ratio).toInt(),
        (bitmap.height * ratio).toInt(),
        false
    )
}

/**
 * 压缩为JPEG字节流
 * @param bitmap 待压缩的Bitmap
 * @return JPEG字节数组
 */
fun compressToJpeg(bitmap: Bitmap, quality: Int): ByteArray {
    // use closes the stream after the bytes are copied out; quality is passed straight to
    // compress, which expects 0..100.
    return ByteArrayOutputStream().use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
        it.toByteArray()
    }
}
