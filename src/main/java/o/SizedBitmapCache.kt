package o

import android.graphics.Bitmap
import coil.memory.MemoryCache as ImageCache

/** An in-memory bitmap cache by Coil's memory-cache key that is told each bitmap's size in bytes. */
interface SizedBitmapCache {
    fun get(key: ImageCache.Key): ImageCache.Value?

    fun put(key: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    fun trimMemory(level: Int)
}
