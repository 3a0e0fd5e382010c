package o

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.ContextResources
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy
import ch.melrivel.scheme.sdk.model.AssetType
import helpers.FileResolver
import java.util.UUID

/**
 * The internal constructor limits subclasses to this module.
 */
abstract class ImageLoader internal constructor() : AssetLoader {

    /**
     * Shared by every request on this loader; starts as RequestOptions() (every option off).
     */
    @JvmField
    var options: RequestOptions = RequestOptions()

    /**
     * Loads a image from [uri] into an [ImageView] with failure and success callbacks.
     */
    abstract fun load(
        uri: Uri,
        view: ImageView,
        callback: ImageLoader.Callback
    )

    /**
     * Preloads the image at [uri] with failure and success callbacks.
     */
    abstract fun preload(
        uri: Uri?,
        callback: ImageLoader.Callback
    )

    /**
     * Loads an image from [uri] into an [ImageView].
     */
    abstract fun load(
        uri: Uri?,
        view: ImageView
    )

    /**
     * Loads an image from [bytes] into an [ImageView].
     */
    abstract fun load(
        bytes: ByteArray,
        view: ImageView
    )

    /**
     * Preloads the image from [bytes] with failure and success callbacks.
     */
    abstract fun preload(
        bytes: ByteArray,
        callback: ImageLoader.Callback
    )

    /**
     * clears an image from the [view].
     */
    abstract fun clear(view: View)

    override fun cancel(view: ImageView) = clear(view)

    /**
     * Loads a scheme asset (a merchant logo ...) by its id, from its file path at the screen's
     * density; without an id the view is hidden as [hideStrategy] says.
     */
    override fun load(assetType: AssetType, assetUuid: UUID?, view: ImageView, hideStrategy: HideStrategy) {
        if (assetUuid == null) {
            when (hideStrategy) {
                HideStrategy.GONE -> view.visibility = View.GONE
                HideStrategy.INVISIBLE -> view.visibility = View.INVISIBLE
                HideStrategy.NONE -> Unit
            }
            return
        }
        val density = ContextResources(view.context).fileResolutionType
        load(Uri.parse(FileResolver.resolveAsset(density, assetType, assetUuid)), view)
    }

    /**
     * UiThread calls both methods through its handler, never directly from the listener.
     */
    interface Callback {
        fun onError(t: Throwable?)
        fun onSuccess(image: Drawable)
    }
}
