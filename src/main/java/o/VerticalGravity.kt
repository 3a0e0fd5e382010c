/*
 * Computes the factor that scales a source size onto a destination size. FILL takes the larger
 * axis ratio so the destination is covered, and FIT takes the smaller ratio so the source fits
 * inside.
 */
package o

import coil.size.Scale
import kotlin.math.max
import kotlin.math.min

public object VerticalGravity {

    @JvmStatic
    public fun scaleMultiplier(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale,
    ): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()
        // For example, 200x100 onto 100x100 gives ratios 0.5 and 1.0, so FILL yields 1.0 and FIT
        // yields 0.5.
        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }
}
