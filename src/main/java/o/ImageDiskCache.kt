@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.content.Context
import coil.disk.DiskCache
import coil.util.safeCacheDir
import okio.Path.Companion.toPath

/**
 * Holds the shared image disk cache.
 */
object ImageDiskCache {

	private var diskCache: DiskCache? = null

	/**
	 * Returns the shared disk cache, creating it in the "image_cache" directory on first use.
	 */
	fun get(context: Context): DiskCache =
		synchronized(this) {
		    diskCache ?: DiskCache.Builder().apply {
		        directory(context.safeCacheDir.resolve("image_cache").toString().toPath(false))
		    }.build().also { diskCache = it }
        }
}
