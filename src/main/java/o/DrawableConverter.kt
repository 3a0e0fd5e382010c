/*
 * Turns any Drawable into a software Bitmap of the requested config, sized for a Coil target Size
 * and Scale. A BitmapDrawable's own bitmap is returned as it is when its config already matches
 * and it needs no scaling. Every other drawable is drawn onto a newly allocated bitmap.
 * Suppressing the visibility errors lets the file call Coil's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.util.height
import coil.util.toPx
import coil.util.toSoftware
import coil.util.width
import kotlin.math.roundToInt

object DrawableConverter {

    @JvmStatic
    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexact: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            var bitmap: Bitmap = drawable.getBitmap()
            // The comparison is against the software form of the requested config, so a bitmap
            // whose config is hardware is never returned directly.
            if (bitmap.getConfig() == config.toSoftware()) {
                var isSameSize: Boolean
                // allowInexact accepts the existing bitmap at any size.
                if (allowInexact) {
                    isSameSize = true
                } else {
                    var width: Int
                    if (size == Size.ORIGINAL) {
                        width = bitmap.getWidth()
                    } else {
                        width =
                            size.width.toPx(scale)
                    }
                    var height: Int
                    if (size == Size.ORIGINAL) {
                        height = bitmap.getHeight()
                    } else {
                        height = size.height.toPx(scale)
                    }
                    // A multiplier of exactly 1.0 means the bitmap already fits the target under
                    // the scale. For example, 300x200 into 300x400 with FIT gives min(1.0, 2.0) =
                    // 1.0, so the bitmap is reused.
                    isSameSize = DecodeUtils.computeSizeMultiplier(
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        width,
                        height,
                        scale
                    ) == 1.0
                }
                if (isSameSize) {
                    return bitmap
                }
            }
        }
        val drawable1 = drawable.mutate()
        // Drawables without an intrinsic size are rendered at 512 px
        var width2: Int = drawable1.width
        // Zero or negative sizes are treated as unknown.
        if (width2 <= 0) {
            width2 = 512
        }
        var height2: Int = drawable1.height
        if (height2 <= 0) {
            height2 = 512
        }
        // Example: a 100x50 drawable for a 200x200 target with FIT gets min(2.0, 4.0) = 2.0 and
        // becomes a 200x100 bitmap; with Size.ORIGINAL the multiplier is 1.0.
        val scale2: Double =
            DecodeUtils.computeSizeMultiplier(
                width2,
                height2,
                if (size == Size.ORIGINAL) width2 else size.width.toPx(scale),
                if (size == Size.ORIGINAL) height2 else size.height.toPx(scale),
                scale
            )
        // roundToInt rounds halves up, so 333 × 0.5 = 166.5 gives 167.
        val width3: Int = (width2 * scale2).roundToInt()
        val height3: Int = (height2 * scale2).roundToInt()
        val bitmap2: Bitmap = Bitmap.createBitmap(width3, height3, config.toSoftware())

        // The bounds are copied into locals because the returned Rect may be the drawable's own
        // and would change with setBounds. They are restored after drawing so the drawable keeps
        // its earlier layout.
        val bounds: Rect = drawable1.getBounds()
        val oldLeft: Int = bounds.left
        val oldTop: Int = bounds.top
        val oldRight: Int = bounds.right
        val oldBottom: Int = bounds.bottom
        drawable1.setBounds(0, 0, width3, height3)
        drawable1.draw(Canvas(bitmap2))
        drawable1.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return bitmap2
    }
}
