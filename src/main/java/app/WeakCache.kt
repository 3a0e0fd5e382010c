package app

import android.graphics.Bitmap

/** An in-memory bitmap cache that holds its bitmaps weakly, each with its size in bytes. */
interface WeakCache {
    fun get(callback: ImageCache.Key): ImageCache.CachedImage?

    fun set(callback: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any?>, size: Int)

    fun trimMemory(i: Int)
}
