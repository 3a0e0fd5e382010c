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

/**
 * Sends each request through loader, with options applied at call time; results reach a Callback
 * only through handler.post, on handler's thread.
 */
class UiThread(
    @JvmField val loader: AppCompatImageView,
    private val handler: Handler
) : ImageLoader() {

    override fun load(uri: Uri, view: ImageView) {
        // Only this overload resets the view's tag before loading; the other overloads leave it as
        // it is.
        view.tag = null
        loader
            .onNavigationEvent(uri)
            .applyOptions(options)
            .into(view)
    }

    override fun load(uri: Uri, view: ImageView, callback: ImageLoader.Callback) {
        loader
            .onNavigationEvent(uri)
            .applyOptions(options)
            .apply {
                // Each request gets its own listener, bound to this loader's handler and to this
                // callback.
                onMessageChannelReady(ImageLoadListener(this@UiThread, callback))
            }
            .into(view)
    }

    /**
     * submit() loads without a target, so the image reaches the caller only through callback.
     */
    override fun preload(uri: Uri, callback: ImageLoader.Callback) {
        loader
            .onNavigationEvent(uri)
            .applyOptions(options)
            .apply {
                onMessageChannelReady(ImageLoadListener(this@UiThread, callback))
            }
            .submit()
    }

    override fun load(bytes: ByteArray, view: ImageView) {
        loader
            .ICustomTabsCallback(bytes)
            .applyOptions(options)
            .into(view)
    }

    override fun preload(bytes: ByteArray, callback: ImageLoader.Callback) {
        loader
            .ICustomTabsCallback(bytes)
            .applyOptions(options)
            .apply {
                onMessageChannelReady(ImageLoadListener(this@UiThread, callback))
            }
            .submit()
    }

    override fun clear(view: View) {
        loader.clear(view)
    }

    /**
     * Reads options on every call, so a change to options affects only requests started after it.
     */
    private fun <D : Drawable> applySupportImageTint<D>.applyOptions(options: `R$anim`): applySupportImageTint<D> {
        if (options.onNavigationEvent) {
            onMessageChannelReady()
        }
        if (options.onMessageChannelReady) {
            @Suppress("UNCHECKED_CAST")
            extraCallbackWithResult(
                DrawableTransitionOptions().crossFade() as TransitionOptions<*, in D>
            )
        }
        // A size pair in extraCallbackWithResult is applied afterwards, so when both are set the
        // pair comes second.
        if (options.extraCallback) {
            onNavigationEvent(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        options.extraCallbackWithResult?.let { (width, height) ->
            onNavigationEvent(width, height)
        }
        if (options.ICustomTabsCallback != null) {
            extraCallback(object : BitmapTransformation() {
                // Adds nothing to the cache key; every request turns off disk caching below.
                override fun updateDiskCacheKey(messageDigest: MessageDigest) = Unit
                // Ignores pool, outWidth and outHeight; the result is whatever the function in
                // options returns.
                override fun transform(
                    pool: BitmapPool,
                    toTransform: Bitmap,
                    outWidth: Int,
                    outHeight: Int
                ): Bitmap = options.ICustomTabsCallback!!(toTransform)
            })
        }
        // Every request ends with these two calls, whatever options holds.
        ICustomTabsCallback(true)
        ICustomTabsCallback(DiskCacheStrategy.NONE)
        return this
    }

    class ImageLoadListener(
        private val impl: UiThread,
        private val callback: ImageLoader.Callback
    ) : RequestListener<Drawable> {

        // Image loaded successfully listener callback
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // A null resource fails this cast and throws here, before anything is posted.
            val drawable = resource as Drawable
            // Posting keeps onSuccess off the thread that reports the load.
            impl.handler.post {
                callback.onSuccess(drawable)
            }
            // Returning false lets the request still deliver the drawable to its target.
            return false
        }


        // Image load failed listener callback
        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            impl.handler.post {
                // A null exception fails this cast inside the posted block, on handler's thread.
                callback.onError(exception as Throwable)
            }
            return false
        }
    }
}
