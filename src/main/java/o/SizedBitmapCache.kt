package o

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** An in-memory bitmap cache by Coil's memory-cache key that is told each bitmap's size in bytes. */
interface SizedBitmapCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    fun trimMemory(level: Int)
}
