package o

import android.content.Context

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
		    diskCache ?: getAnchorView.extraCallbackWithResult().apply {
		        onMessageChannelReady = setSingleRepeatingRequest.onNavigationEvent(getAnimation.extraCallbackWithResult(context).resolve("image_cache").toString(), false)
		    }.extraCallbackWithResult().also { diskCache = it }
        }
}
