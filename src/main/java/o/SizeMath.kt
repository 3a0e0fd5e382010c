package o

import coil.decode.DecodeUtils
import coil.size.Scale

/** Coil's scale factor that fits or fills a source size into a destination size. */
object SizeMath {
    @JvmStatic
    fun sizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
