@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import android.graphics.Bitmap
import coil.util.allocationByteCountCompat

/**
 * The names the in-memory bitmap caches ([StrongCache], [WeakCache]) store by: a bitmap is found by
 * its [Key] and comes back as a [CachedImage] with the extras stored with it.
 */
interface ImageCache {

    /** Equal keys (same [key] and [extras]) find the same entry. */
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())

    class CachedImage(val bitmap: Bitmap, val extras: Map<String, Any?>)
}

/** The bytes the bitmap takes in memory, as Coil counts them. */
internal fun Bitmap.sizeInBytes(): Int = allocationByteCountCompat
