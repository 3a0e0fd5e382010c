package app

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * This is similar to LruCache, but it allows multiple [Bitmap]'s to be cached with the same key.
 * Each [Bitmap] is held through a [WeakReference] so it can still be garbage collected.
 */
internal class MultiBitmapCache : WeakCache {

    /**
     * Each list is ordered by size, largest first. All access happens under synchronized(this).
     */
    private val entries = mutableMapOf<ImageCache.Key, ArrayList<Entry>>()
    private var trimCount: Int = 0

    override fun get(callback: ImageCache.Key): ImageCache.CachedImage? {
        synchronized(this) {
            val entryList = entries[callback] ?: return null

            var bitmap: ImageCache.CachedImage? = null
            // Because of the ordering, the first bitmap that has not been collected is the largest
            // one still alive.
            for (i in entryList.indices) {
                val ref = entryList[i]
                bitmap = ref.bitmapRef.get()
                    ?.let { ImageCache.CachedImage(it, ref.extras) }
                if (bitmap != null) {
                    break
                }
            }

            // The post-increment compares the old value, so counts 0 to 10 pass and trim runs on
            // the 11th call, then resets the counter to 0. get and set share the same counter.
            if (trimCount++ >= 10) {
                trim()
            }

            return bitmap
        }
    }

    override fun set(
        callback: ImageCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any?>,
        size: Int
    ) {
        synchronized(this) {
            // Get the list of bitmaps, or create a new list if it doesn't exist.
            val entryList = entries.getOrPut(callback) { ArrayList() }

            // Use the bitmapHashCode as an easy way to compare bitmaps.
            val bitmapHashCode = System.identityHashCode(bitmap)
            // The identity hash is kept with the entry so it can still be compared after the
            // referent is cleared.
            val ref = Entry(bitmapHashCode, WeakReference(bitmap), extras, size)

            // The list is kept sorted by size, largest first. The new item goes
            // before the first item that is not larger than it; if that item holds
            // the same bitmap, it is replaced instead. If there is no such item,
            // the new item is appended to the end.
            var i = 0
            val listSize = entryList.size

            while (i < listSize) {
                val other = entryList[i]

                // Insert the new item before the existing item when the new
                // item is greater than or equal to the existing item.
                if (size >= other.size) {
                    // Only actually insert the item if the bitmaps are not the same;
                    // otherwise replace the existing item.
                    if (other.hash != bitmapHashCode || other.bitmapRef.get() !== bitmap) {
                        // Hashes can collide, so the referent itself is compared before treating
                        // the item as the same bitmap.
                        entryList.add(i, ref)
                    } else {
                        entryList[i] = ref
                    }

                    break
                }

                // Continue looping until we get to the end of the collection.
                i++
            }

            // When the item cannot be inserted, just add the new item to the end.
            if (i >= listSize) {
                // i reaches listSize only when the loop ended without a break.
                entryList.add(ref)
            }

            // Remove cleared bitmaps from the entire map once the operation
            // counter has passed 10, as this is a fairly expensive operation.
            if (trimCount++ >= 10) {
                trim()
            }
        }
    }

    override fun trimMemory(i: Int) = synchronized(this) {
        // Every level from RUNNING_LOW up triggers a trim, except UI_HIDDEN itself.
        if (i >= TRIM_MEMORY_RUNNING_LOW && i != TRIM_MEMORY_UI_HIDDEN) {
            trim()
        }
    }

    private fun trim() {
        trimCount = 0

        // Loop through all values removing any bitmaps that are no
        // longer in memory. We have to be careful removing items from
        // the list when iterating.
        val iterator = entries.values.iterator()

        while (iterator.hasNext()) {
            val values = iterator.next()

            if (values.size > 1) {
                var removedCount = 0

                // Remove the entries whose bitmaps have been garbage collected,
                // shifting the position by the number of entries already removed.
                for (i in values.indices) {
                    // removedCount is never negative, so the offset always equals it. With [A
                    // cleared, B, C], i=0 removes A, and i=1 then checks position 0, which now
                    // holds B.
                    val offset = if (removedCount > 0) removedCount else 0
                    val position = i - offset

                    if (values[position].bitmapRef.get() == null) {
                        values.removeAt(position)
                        removedCount++
                    }
                }

                // Do not keep empty collections.
                if (values.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // When there is only 1 bitmap entry, then we just need to
                // check that bitmap as that will be the only possible bitmap
                // in this collection.
                val value = if (values.isNotEmpty()) values[0] else null

                // An empty list also yields null here and is dropped.
                if (value?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    class Entry(val hash: Int, val bitmapRef: WeakReference<Bitmap>, val extras: Map<String, Any?>, val size: Int)

}
