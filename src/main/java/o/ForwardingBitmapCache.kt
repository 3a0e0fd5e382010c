/*
 * Bitmap cache whose writes go to a sized cache, while its own lookups return null and trimming
 * does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.Bitmap
import coil.memory.MemoryCache
import coil.util.allocationByteCountCompat

class ForwardingBitmapCache(private val delegate: SizedBitmapCache) : BitmapCache {
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // The size handed to the delegate is the bitmap's allocated byte count, as reported by the
        // compat helper.
        delegate.put(key, bitmap, extras, bitmap.allocationByteCountCompat)
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun trimMemory(level: Int) {}
}
