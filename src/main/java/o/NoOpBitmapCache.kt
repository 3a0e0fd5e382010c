package o

import android.graphics.Bitmap
import coil.memory.MemoryCache as ImageCache

/**
 * Discards every entry, so get always returns null.
 */
class NoOpBitmapCache : SizedBitmapCache {
    override fun get(key: ImageCache.Key): ImageCache.Value? {
        return null
    }

    override fun trimMemory(level: Int) {}

    override fun put(
            key: ImageCache.Key,
            bitmap: Bitmap,
            extras: Map<String, Any>,
            size: Int) {
    }
}
