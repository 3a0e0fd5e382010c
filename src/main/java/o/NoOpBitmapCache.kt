/*
 * Sized bitmap cache that keeps nothing: writes are dropped, lookups return null and trimming has
 * no effect.
 */
package o

import android.graphics.Bitmap
import coil.memory.MemoryCache

class NoOpBitmapCache : SizedBitmapCache {
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun trimMemory(level: Int) {}

    override fun put(
            key: MemoryCache.Key,
            bitmap: Bitmap,
            extras: Map<String, Any>,
            size: Int) {
    }
}
