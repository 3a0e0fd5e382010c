package app

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.collection.LruCache

/**
 * An LruCache implementation of [StrongCache].
 *
 * @param size The maximum size of the Store
 * @property listener The [WeakCache] that receives items evicted from the Store and items too large for it.
 */
internal class BitmapCache(size: Int, val listener: WeakCache) : StrongCache {

    private val cache: Store

    init {
        cache = Store(size, this)
    }

    override fun get(callback: ImageCache.Key): ImageCache.CachedImage? {
        val item = cache[callback]

        return if (item != null) ImageCache.CachedImage(item.bitmap, item.extras) else null
    }

    override fun set(
        callback: ImageCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any?>
    ) {
        val size = bitmap.sizeInBytes()
        // A bitmap larger than the whole Store can never fit. Any older entry under the key is
        // removed, which hands it to the listener through entryRemoved. The new bitmap then goes
        // straight to the listener.
        if(size > cache.maxSize()){
            cache.remove(callback)
            listener.set(callback, bitmap, extras, size)
        }else {
            cache.put(callback, Entry(bitmap, extras, size))
        }
    }

    override fun trimMemory(i: Int) {
        when {
            i >= TRIM_MEMORY_BACKGROUND -> cache.evictAll()
            // From BACKGROUND up the Store is cleared, and from RUNNING_LOW to below UI_HIDDEN it
            // is halved. Levels from UI_HIDDEN up to below BACKGROUND leave it unchanged.
            i >= TRIM_MEMORY_RUNNING_LOW && i < TRIM_MEMORY_UI_HIDDEN -> cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * An Entry that contains all important information for the [Store].
     */
    class Entry(val bitmap: Bitmap, val extras: Map<String, Any?>, val size: Int)

    private class Store(size: Int, private val owner: BitmapCache) :
        LruCache<ImageCache.Key, Entry>(size) {

        /**
         * Entries are weighed in bytes, so the size given to the Store is a byte budget.
         */
        override fun sizeOf(key: ImageCache.Key, value: Entry): Int = value.size

        /**
         * LruCache calls this on eviction, on remove, on evictAll and when put replaces a value.
         * Every displaced entry therefore moves into the weak cache.
         */
        override fun entryRemoved(
            evicted: Boolean,
            key: ImageCache.Key,
            oldValue: Entry,
            newValue: Entry?
        ) {
            owner.listener.set(
                key,
                oldValue.bitmap,
                oldValue.extras,
                oldValue.size
            )
        }
    }
}
