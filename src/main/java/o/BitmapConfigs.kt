@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.Bitmap
import coil.util.toSoftware

/** Coil's software form of a bitmap config: a hardware config becomes ARGB_8888. */
object BitmapConfigs {
    @JvmStatic
    fun resolve(config: Bitmap.Config): Bitmap.Config = config.toSoftware()
}
