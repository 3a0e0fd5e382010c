/*
 * Glide-backed ImageLoader: each request starts from the AppRequestManager, takes the shared
 * options through applyOptions, then either binds into an ImageView or, for preloads, is submitted
 * without a view. The callback variants attach an ImageLoadListener that posts the result to the
 * given Handler, so callbacks run on that handler's thread rather than on Glide's. Memory and disk
 * caching are switched off for every request, so each load fetches and decodes again.
 */
package o

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.security.MessageDigest

class UiThread(
    @JvmField val loader: AppRequestManager,
    private val handler: Handler
) : ImageLoader() {

    override fun load(uri: Uri?, view: ImageView) {
        // Clearing the tag first drops anything left on the view's tag before Glide binds to it;
        // only this overload does so.
        view.tag = null
        loader
            .loadUri(uri)
            .applyOptions(options)
            .into(view)
    }

    override fun load(uri: Uri, view: ImageView, callback: ImageLoader.Callback) {
        loader
            .loadUri(uri)
            .applyOptions(options)
            .apply {
                // The listener sees the result before the ImageView does and returns false, so
                // Glide still sets the image on the view.
                listener(ImageLoadListener(this@UiThread, callback))
            }
            .into(view)
    }

    /**
     * submit() runs the request with no view, so the decoded drawable only reaches
     * callback.onSuccess.
     */
    override fun preload(uri: Uri?, callback: ImageLoader.Callback) {
        loader
            .loadUri(uri)
            .applyOptions(options)
            .apply {
                listener(ImageLoadListener(this@UiThread, callback))
            }
            .submit()
    }

    /**
     * No listener is attached, so a failed byte load is not reported to anyone.
     */
    override fun load(bytes: ByteArray, view: ImageView) {
        loader
            .loadBytes(bytes)
            .applyOptions(options)
            .into(view)
    }

    override fun preload(bytes: ByteArray, callback: ImageLoader.Callback) {
        loader
            .loadBytes(bytes)
            .applyOptions(options)
            .apply {
                listener(ImageLoadListener(this@UiThread, callback))
            }
            .submit()
    }

    override fun clear(view: View) {
        loader.clear(view)
    }

    /**
     * Each flag adds its step in a fixed order on the same builder; when originalSize and size are
     * both set, the later override(width, height) wins, e.g. size (200, 100) gives a 200x100
     * request.
     */
    private fun <D : Drawable> AppRequestBuilder<D>.applyOptions(options: RequestOptions): AppRequestBuilder<D> {
        if (options.centerCrop) {
            centerCrop()
        }
        if (options.circleCrop) {
            circleCrop()
        }
        if (options.crossFadeTransition) {
            // The cast is needed because DrawableTransitionOptions is typed for Drawable while the
            // builder is generic over D.
            @Suppress("UNCHECKED_CAST")
            transition(
                DrawableTransitionOptions().crossFade() as TransitionOptions<*, in D>
            )
        }
        if (options.originalSize) {
            override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        options.size?.let { (width, height) ->
            override(width, height)
        }
        if (options.bitmapTransformation != null) {
            transform(object : BitmapTransformation() {
                // Adds nothing to the disk-cache key; since disk caching is turned off below, no
                // cached result is read back under that key.
                override fun updateDiskCacheKey(messageDigest: MessageDigest) = Unit
                // Ignores the pool and the requested output size and returns whatever the option's
                // function yields for the source bitmap.
                override fun transform(
                    pool: BitmapPool,
                    toTransform: Bitmap,
                    outWidth: Int,
                    outHeight: Int
                ): Bitmap = options.bitmapTransformation!!(toTransform)
            })
        }
        // Both caches are off for every request, so loading the same uri twice decodes it twice.
        skipMemoryCache(true)
        diskCacheStrategy(DiskCacheStrategy.NONE)
        return this
    }

    /**
     * Bridges Glide's request events to an ImageLoader.Callback on the loader's handler.
     */
    class ImageLoadListener(
        private val impl: UiThread,
        private val callback: ImageLoader.Callback
    ) : RequestListener<Drawable> {

        // Image loaded successfully listener callback
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Glide passes a non-null resource (its listener signature says so).
            val drawable = resource as Drawable
            // Posting moves onSuccess off Glide's thread onto the handler's thread.
            impl.handler.post {
                callback.onSuccess(drawable)
            }
            // Returning false lets Glide go on and deliver the resource to the target itself.
            return false
        }


        // Image load failed listener callback
        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            impl.handler.post {
                // A null exception is replaced so onError always receives a Throwable.
                callback.onError(exception ?: GlideException("Image load failed"))
            }
            // Returning false lets Glide carry on with its own failure handling for the target.
            return false
        }
    }
}
