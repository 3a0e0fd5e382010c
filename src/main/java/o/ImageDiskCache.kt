@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.content.Context
import coil.disk.DiskCache as getAnchorView
import coil.util.safeCacheDir
import okio.Path.Companion.toPath

/**
 * Holds the shared image disk cache.
 */
object ImageDiskCache {

	private var diskCache: getAnchorView? = null

	/**
	 * Returns the shared disk cache, creating it in the "image_cache" directory on first use.
	 */
	fun get(context: Context): getAnchorView =
		synchronized(this) {
		    diskCache ?: getAnchorView.Builder().apply {
		        directory(context.safeCacheDir.resolve("image_cache").toString().toPath(false))
		    }.build().also { diskCache = it }
        }
}
