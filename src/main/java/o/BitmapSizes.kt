@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.Bitmap
import coil.util.allocationByteCountCompat

/** Coil's count of the bytes a bitmap takes in memory. */
object BitmapSizes {
    @JvmStatic
    fun allocationSize(bitmap: Bitmap): Int = bitmap.allocationByteCountCompat
}
