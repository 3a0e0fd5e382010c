/*
 * Loads an image from an app asset named by a URI. The factory accepts Uri data that passes a
 * check. The fetcher turns the URI path into an asset path, opens that asset, buffers the stream
 * and wraps it with context-derived data and metadata. It returns the result with a MIME type
 * guessed from the path and a disk data source.
 */
package o

import android.content.res.AssetManager
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.webkit.MimeTypeMap
import coil.decode.DataSource
import java.io.InputStream

class AssetFetcher(
	private val uri: Uri,
	private val options: getMenuListView
) : isModal {
	override suspend fun onMessageChannelReady(): isDropDownAlwaysVisible {
		// The first path segment is dropped, so the segments [x, img, a.png] give img/a.png.
		val path = uri.pathSegments.drop(1).joinToString("/")
		val assets = options.onMessageChannelReady.assets
		// The asset stream is opened through a static method of a class that is resolved at runtime.
		val stream = try {
			val key = (5329 - TextUtils.getOffsetBefore("", 0)).toChar()
			val uptimeMillis = SystemClock.uptimeMillis()
			(ClassTable.lookup(key, (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16, 5666 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>)
				.getMethod("ICustomTabsCallback", AssetManager::class.java, String::class.java)
				.invoke(null, assets, path) as InputStream
		} catch (e: Throwable) {
			// Method.invoke wraps any exception the target throws, so the underlying cause is
			// rethrown when there is one.
			throw e.cause ?: e
		}
		val source = fetchMaxSize.onNavigationEvent(stream)
		val bufferedSource: `ProcessingCaptureSession$2$$ExternalSyntheticLambda0` = getRecordSizeByHasProfile(source)
		val context = options.onMessageChannelReady
		// Fails for a URI without a last path segment.
		uri.lastPathSegment!!
		val metadata: createDragToOpenListener.onMessageChannelReady = `LinearLayoutCompat$OrientationMode`()
		val imageSource: createDragToOpenListener = setPopupClipToScreenEnabled(bufferedSource, getAnimation.extraCallbackWithResult(context), metadata)
		val mimeType = getAnimation.extraCallback(MimeTypeMap.getSingleton(), path)
		return isInputMethodNotNeeded(imageSource, mimeType, DataSource.DISK)
	}
	class Factory : isModal.onMessageChannelReady {
		override fun extraCallbackWithResult(data: Any, options: getMenuListView): isModal? {
			// Data that is not a Uri throws ClassCastException here instead of returning null.
			val uri = data as Uri
			if (!getAnimation.extraCallbackWithResult(uri)) return null
			return AssetFetcher(uri, options)
		}
	}
}
