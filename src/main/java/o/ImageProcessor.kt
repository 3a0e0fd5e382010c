/*
 * Downscales and re-encodes images picked by URI: still images become JPEG bytes, and GIFs are
 * re-encoded into a cache file. Both paths load through Glide with disk caching off and a
 * SizedFitCenter transform that fits frames into the configured maximum size. Encoding runs on a
 * new background thread, and success is posted back through the handler given to ImageProcessor.
 * The GIF path also posts a ten-second timeout on that handler, and an AtomicBoolean lets only one
 * of the timeout or the encode result reach the callback.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler

import ch.melrivel.scheme.sdk.model.DocContentType
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions.FailedImageProcessingException
import ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions.ImageNotFoundException
import ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions.ImageTooBigImageProcessingException
import ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions.TimeoutImageProcessingException

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.gifencoder.ReEncodingGifResourceEncoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableResource
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import o.ImageProcessingConfiguration as Scaling
import o.ImageSize as Dimensions

/**
 * The context drives Glide loads and supplies the cache directory, and the handler receives
 * success callbacks and the GIF timeout.
 */
class ImageProcessor(
    val context: Context,
    val handler: Handler
) {

    /**
     * onSuccess is always posted to the handler. onError is called directly on whichever thread
     * detects the failure.
     */
    interface Callback {
        fun onSuccess(result: ProcessedImage)
        fun onError(error: ModuleError)
    }

    companion object {
        @JvmStatic
        fun processImage(
            imageProcessor: ImageProcessor,
            imageUri: Uri,
            callback: Callback,
            scaling: Scaling = Scaling(Dimensions(1920, 1920))
        ) {
            // The default scaling caps images at 1920x1920. The transform already shrinks the
            // bitmap before processBitmap re-checks its size.
            Glide
                .with(imageProcessor.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(SizedFitCenter(scaling.maxImageSize.width, scaling.maxImageSize.height))
                .load(imageUri)
                .into(object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // JPEG compression runs on a fresh thread, not on the thread Glide
                        // delivers the bitmap on, and only the finished bytes are posted back.
                        Thread(Runnable {
                            var result = processBitmap(resource, scaling)
                            val processedImage = ProcessedImage(result, DocContentType.JPEG)
                            imageProcessor.handler.post { callback.onSuccess(processedImage) }
                        }).start()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.onError(FailedImageProcessingException())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }

        @JvmStatic
        fun processBitmap(bitmap: Bitmap, scaling: Scaling = Scaling()): ByteArray {
            val bitmapDimensions = Dimensions(bitmap.width, bitmap.height)
            // The compression level becomes a JPEG quality by truncation. For example, a level of
            // 0.9 gives 90, and 0.855 gives 85.
            val quality = (scaling.compressionLevel * 100f).toInt()

            // Bitmaps that already fit the target size are only compressed, larger ones are scaled down first
            return if (bitmapDimensions.compareSize(scaling.maxImageSize) <= 0) {
                compressToJpeg(bitmap, quality)
            } else {
                val targetDimensions = minScaleRatio(bitmapDimensions, scaling.maxImageSize)
                val scaledBitmap = scaleBitmap(bitmap, targetDimensions)
                compressToJpeg(scaledBitmap, quality)
            }
        }

        @JvmStatic
        fun processGif(
            imageProcessor: ImageProcessor,
            imageUri: Uri,
            callback: Callback,
            scaling: Scaling = Scaling(Dimensions(220, 220))
        ) {
            // A URI with a null or empty path fails at once, before any load or timeout is
            // started.
            if (imageUri.path.isNullOrEmpty()) {
                callback.onError(ImageNotFoundException())
                return
            }

            // target is declared before the timeout runnable so the runnable can clear the
            // request. It stays null until into() returns.
            var target: CustomTarget<GifDrawable>? = null

            // finished flips exactly once, either in the timeout runnable or in the worker thread.
            // Whichever flips it owns the callback.
            val finished = AtomicBoolean(false)
            val timeoutRunnable = Runnable {
                if (finished.compareAndSet(false, true)) {
                    target?.request?.clear()
                    callback.onError(TimeoutImageProcessingException())
                }
            }

            target = Glide.with(imageProcessor.context)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(SizedFitCenter(scaling.maxImageSize.width, scaling.maxImageSize.height))
                .load(imageUri)
                .into(object: CustomTarget<GifDrawable>() {

                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        Thread(Runnable {
                            // Every call writes the same fixed file under cacheDir/images,
                            // overwriting the previous output.
                            val imageDirectory = File("${imageProcessor.context.cacheDir.absolutePath}/images")
                            imageDirectory.mkdirs()

                            val outputFile = File(imageDirectory, "GIF_IMAGE.gif")

                            // ENCODE_TRANSFORMATION makes the encoder write the transformed
                            // (fitted) frames instead of the source GIF bytes.
                            val encoder = ReEncodingGifResourceEncoder(imageProcessor.context, Glide.get(imageProcessor.context).bitmapPool)
                            val encoded = encoder.encode(GifDrawableResource(resource), outputFile, Options()
                                .set(ReEncodingGifResourceEncoder.ENCODE_TRANSFORMATION, true))

                            // The timeout is removed first. If it already fired, finished is true
                            // and this result is dropped without any callback.
                            imageProcessor.handler.removeCallbacks(timeoutRunnable)
                            if (!finished.compareAndSet(false, true)) return@Runnable
                            if (!encoded) {
                                callback.onError(FailedImageProcessingException())
                                return@Runnable
                            }

                            // The limit is 1024 × 1024 bytes. For example, a 1,200,000-byte output
                            // fails with that length, while 1,048,576 bytes still succeeds.
                            if (outputFile.length() > 1048576L) {
                                callback.onError(ImageTooBigImageProcessingException(outputFile.length()))
                            } else {
                                val processedImage = ProcessedImage(outputFile.readBytes(), DocContentType.GIF)
                                imageProcessor.handler.post { callback.onSuccess(processedImage) }
                            }
                        }).start()
                    }

                    // A failed load cancels the timeout, so only this error reaches the callback.
                    // finished is left unchanged.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageProcessor.handler.removeCallbacks(timeoutRunnable)
                        callback.onError(FailedImageProcessingException())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })

            // Gives up on the GIF if it has not been processed within ten seconds
            imageProcessor.handler.postDelayed(timeoutRunnable, 10000)
        }
    }

    /**
     * Glide passes the target's outWidth and outHeight, but these are ignored. Every bitmap is
     * fitted into the fixed width and height given here.
     */
    class SizedFitCenter(private val width: Int, private val height: Int): FitCenter() {

        public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            return super.transform(pool, toTransform, width, height)
        }

        /**
         * Equality includes both dimensions, so two instances with different sizes are not treated
         * as the same transformation.
         */
        override fun equals(other: Any?): Boolean =
            other is SizedFitCenter && other.width == width && other.height == height

        /**
         * The hash mixes super.hashCode() with width and then height. This keeps it consistent
         * with equals, which compares those same fields.
         */
        override fun hashCode(): Int = 31 * (31 * super.hashCode() + width) + height
    }
}
