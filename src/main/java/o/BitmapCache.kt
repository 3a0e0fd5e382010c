package o

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** An in-memory bitmap cache by Coil's memory-cache key. */
interface BitmapCache {
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun trimMemory(level: Int)
}
