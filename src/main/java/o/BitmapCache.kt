package o

import android.graphics.Bitmap
import coil.memory.MemoryCache as ImageCache

/** An in-memory bitmap cache by Coil's memory-cache key. */
interface BitmapCache {
    fun put(key: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun get(key: ImageCache.Key): ImageCache.Value?

    fun trimMemory(level: Int)
}
