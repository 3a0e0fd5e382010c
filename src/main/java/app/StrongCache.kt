package app

import android.graphics.Bitmap

/** An in-memory bitmap cache that holds its bitmaps strongly. */
interface StrongCache {
    fun get(callback: ImageCache.Key): ImageCache.CachedImage?

    fun set(callback: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any?>)

    fun trimMemory(i: Int)
}
