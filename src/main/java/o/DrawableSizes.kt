@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.drawable.Drawable
import coil.size.Dimension
import coil.size.Scale
import coil.util.height
import coil.util.toPx
import coil.util.width

/** Coil's drawable and dimension sizes in pixels. */
object DrawableSizes {
    @JvmStatic
    fun width(drawable: Drawable): Int = drawable.width

    @JvmStatic
    fun height(drawable: Drawable): Int = drawable.height

    @JvmStatic
    fun toPixels(dimension: Dimension, scale: Scale): Int = dimension.toPx(scale)
}
