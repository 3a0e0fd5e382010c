/*
 * Shows one P2P attachment in one of three child views: a static image, a GIF player or a Lottie
 * animation, chosen by the attachment's type. Assigning `p2pAttachment` runs `loadAttachment`,
 * which resets all three children. It then hands URIs or bytes to `imageLoader`, or Lottie JSON to
 * the Lottie view, and the success path ends in `showDrawable`, which sizes, shows and starts the
 * matching view and then notifies the listener. `setUp` has to run before loads or clicks do
 * anything, and `setBounds` and `applyMask` only change options used by later loads. A click
 * either replays a stopped GIF or enqueues a full-screen request.
 */
package ch.melrivel.payment.ui.components.p2pattachment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import butterknife.BindView
import butterknife.ButterKnife

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment.ByteAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment.GiftAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment.TenorAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment.UriAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType.GIF_TYPE
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType.IMAGE_TYPE
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType.LOTTIE_TYPE

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable

import dagger.Lazy

import kotlin.properties.Delegates

import o.ImageProcessor as ImageBackground
import o.ImageLoader
import o.ImageRequest
import o.MediaContent as ImageSource
import o.Logger
import o.ProcessedImage
import common.DialogHelper as RequestQueue

/**
 * Reads `loop_count` from the XML attributes during `init`, so it needs the two-argument
 * constructor used for layout inflation.
 */
class P2PAttachmentView(
        context: Context,
        attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var listener: AttachmentLoadedListener? = null
    private var imageLoader: ImageLoader? = null
    /**
     * Used only by the click handler for full-screen requests; `setUp` defaults it to the same
     * instance as `imageLoader`.
     */
    private var requestLoader: ImageLoader? = null
    /**
     * Only resolved with `get()` inside the click handler, not during setup.
     */
    private var requestFactory: Lazy<RequestQueue>? = null

    /**
     * Compares with `!=` (equals), so assigning an equal attachment starts no reload. Null hides
     * and clears the children through `resetViews`, leaving the listener untouched.
     */
    var p2pAttachment: P2PAttachment? by Delegates.observable(null as P2PAttachment?) { _, oldAttachment, newAttachment ->
        if (oldAttachment != newAttachment) {
            if (newAttachment == null) {
                resetViews()
            } else {
                loadAttachment(newAttachment)
            }
        }
    }

    // region View binding
    @BindView(R.id.p2pLottieView)
    lateinit var lottieView: LottieAnimationView

    @BindView(R.id.p2pGifPlayerView)
    lateinit var gifPlayerView: GifPlayerView

    @BindView(R.id.p2pImageView)
    lateinit var imageView: ImageView
    // endregion

    // region Animation callback
    private val loopCount: Int
    /**
     * Registered on every `GifDrawable` in `showDrawable`. When the loop count runs out, it marks
     * the player finished, so the next click replays instead of opening full screen.
     */
    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            gifPlayerView.onFinishedPlaying()
        }
    }
    // endregion

    // region Image callbacks
    private val defaultCallback = object : ImageLoader.Callback {

        // Failures are only logged; the listener is not notified and the views stay reset.
        override fun onError(t: Throwable?) {
            Logger.error("UI", "Failed to load p2p attachment image!")
        }

        // Uses the attachment current at callback time, not the one that started the load. If it
        // has been cleared to null, the image is dropped.
        override fun onSuccess(image: Drawable) {
            p2pAttachment?.let { it ->
                showDrawable(image, it)
            }
        }
    }
    // endregion

    // region Bounds
    private var boundsWidth = 0f

    private var boundsHeight = 0f

    /**
     * Only stores the values; they take effect on the next `loadAttachment` (size hint) and the
     * next `scaleToBounds`. Zero or negative values turn both off.
     */
    fun setBounds(bundleWidth: Float, bundleHeight: Float) {
        boundsWidth = bundleWidth
        boundsHeight = bundleHeight
    }

    /**
     * Fits the drawable inside the bounds while keeping its aspect ratio, using the smaller of the
     * two axis ratios. For example, bounds 300x200 and drawable 600x300 give ratios 0.5 and 0.667,
     * so the scale is 0.5 and the view becomes 300x150.
     */
    private fun ImageView.scaleToBounds(drawable: Drawable) {
        if (!(boundsWidth > 0 && boundsHeight > 0)) return

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        var scale = boundsWidth / width

        if (scale > (boundsHeight / height)) {
            scale = boundsHeight / height
        }

        layoutParams.width = (scale * width).toInt()
        layoutParams.height = (scale * height).toInt()

        Logger.debug("UI", "Scaling p2pAttachment. Original: w = $width, h = $height; scale = $scale")
    }
    // endregion

    // region Life cycle
    init {
        // Inflation has to come before `ButterKnife.bind`, because binding looks up the inflated
        // children by id.
        LayoutInflater.from(context).inflate(R.layout.view_p2p_attachment, this)
        ButterKnife.bind(this)
        with(context.obtainStyledAttributes(attributeSet, R.styleable.P2PAttachmentView)) {
            // Defaults to -1 when the attribute is absent; the value is passed unchanged to
            // `GifDrawable.setLoopCount`.
            loopCount = getInt(R.styleable.P2PAttachmentView_loop_count, -1)
            recycle()
        }

        lottieView.setClipToOutline(true)

        // A GIF whose player is not started is replayed in place. Every other case, including a
        // GIF that is still playing, opens the full-screen request.
        setOnClickListener({
            p2pAttachment?.let { current ->
                if (current.attachmentType == GIF_TYPE && gifPlayerView.isStarted().not()) {
                    gifPlayerView.play()
                } else {
                    val attachment = p2pAttachment
                    if (attachment != null) {
                        Logger.info("UI", "Opening ImageFullScreenDialog for ${attachment.attachmentType}")
                        requestLoader?.let { loader ->
                            requestFactory?.get()?.let {
                                // The last `ImageRequest` argument is true only for `IMAGE_TYPE`
                                // URI or byte attachments; Tenor and gift attachments always pass
                                // false. If `setUp` was not called, `requestLoader` or
                                // `requestFactory` is null and the click does nothing.
                                when (attachment) {
                                    is UriAttachment -> it.enqueue(ImageRequest(context,
                                                                                loader,
                                                                                ImageSource.Url(attachment.uri),
                                                                                it.options,
                                                                                attachment.attachmentType == IMAGE_TYPE))
                                    is TenorAttachment -> it.enqueue(ImageRequest(context, loader, ImageSource.Url(attachment.uri), it.options, false))
                                    is ByteAttachment -> it.enqueue(ImageRequest(context, loader, ImageSource.Bytes(attachment.content), it.options, attachment.attachmentType == IMAGE_TYPE))
                                    is GiftAttachment -> it.enqueue(ImageRequest(context, loader, ImageSource.Lottie(attachment.jsonString), it.options, false))
                                }
                            }
                        }
                    } else {
                        Logger.error("UI", "Couldn't open ImageFullScreenDialog, attachment was null!")
                    }
                }
            }
        })
    }
    // endregion

    // region Setup
    fun setUp(imageLoader: ImageLoader,
              @Suppress("UNUSED_PARAMETER") imageBackground: ImageBackground,
              requestFactory: Lazy<RequestQueue>,
              requestLoader: ImageLoader = imageLoader) {
        // Only stores references. `imageBackground` is accepted but not kept.
        this.imageLoader = imageLoader
        this.requestFactory = requestFactory
        this.requestLoader = requestLoader
    }
    // endregion

    // region Style
    fun applyMask(@DrawableRes drawableMask: Int) {
        // Changes only `imageLoader`'s options, so full-screen requests are masked only when
        // `requestLoader` is the same instance. It has no effect if called before `setUp`.
        imageLoader?.apply {
            // When `getMaskedBitmap` returns null, the unmasked bitmap is used instead.
            options.bitmapTransformation = { bitmap -> getMaskedBitmap(bitmap, drawableMask) ?: bitmap }
            options.transformEnabled = true
        }
    }
    // endregion

    // region Consistent behaviour
    private val P2PAttachment.view: ImageView
        get() = when (this.attachmentType) {
            IMAGE_TYPE -> imageView
            GIF_TYPE -> gifPlayerView.gifImageView
            LOTTIE_TYPE -> lottieView
        }

    /**
     * Scales only the child that matches the attachment type, then makes that child the only
     * visible one.
     */
    private fun P2PAttachment.prepareView(drawable: Drawable) {
        view.scaleToBounds(drawable)

        updateVisibility(attachmentType)
    }

    private fun updateVisibility(type: P2PAttachmentType) {
        when (type) {
            IMAGE_TYPE -> {
                imageView.visibility = VISIBLE
                gifPlayerView.visibility = GONE
                lottieView.visibility = GONE
            }
            GIF_TYPE -> {
                imageView.visibility = GONE
                gifPlayerView.visibility = VISIBLE
                lottieView.visibility = GONE
            }
            LOTTIE_TYPE -> {
                imageView.visibility = GONE
                gifPlayerView.visibility = GONE
                lottieView.visibility = VISIBLE
            }
        }
    }
    // endregion

    // region Reset
    fun reset(){
        resetImageView()
        resetGifView()
        lottieView.removeAllLottieOnCompositionLoadedListener()
        lottieView.cancelAnimation()
        lottieView.visibility = GONE
        p2pAttachment = null
    }

    private fun resetImageView() {
        imageLoader?.clear(imageView)
        imageView.setImageBitmap(null)
        imageView.visibility = GONE
    }

    private fun resetGifView() {
        imageLoader?.clear(gifPlayerView.gifImageView)
        gifPlayerView.gifImageView.setImageBitmap(null)
        // Hides the Tenor overlay and marks playback finished, so a following GIF starts from a
        // stopped state.
        gifPlayerView.showTenorOverlay(false)
        gifPlayerView.onFinishedPlaying()
        gifPlayerView.visibility = GONE
    }
    // endregion

    // region Getters
    fun getListener(): AttachmentLoadedListener? = listener

    fun setListener(listener: AttachmentLoadedListener?) {
        this.listener = listener
    }

    /**
     * Each getter returns null when no attachment is set; the two id getters also return null when
     * the attachment is not of their subtype.
     */
    fun getProcessedImage(): ProcessedImage? = p2pAttachment?.processedImage

    fun getGifReferenceId(): String? = p2pAttachment?.let { (it as? TenorAttachment)?.tenorId }

    fun getGiftId(): String? = p2pAttachment?.let { (it as? GiftAttachment)?.contentId }
    // endregion

    // region Private helpers
    private fun showDrawable(drawable: Drawable, attachment: P2PAttachment) {
        with(attachment) {
            prepareView(drawable)

            when (attachmentType) {
                IMAGE_TYPE -> imageView.setImageDrawable(drawable)
                GIF_TYPE -> {
                    if (drawable is GifDrawable) {
                        // Applies the XML loop count to GIFs only; Lottie below always repeats
                        // without end.
                        drawable.setLoopCount(loopCount)
                        drawable.registerAnimationCallback(animationCallback)
                        gifPlayerView.gifImageView.setImageDrawable(drawable)
                        gifPlayerView.play()
                    } else {
                        // A non-GIF drawable is still shown in the GIF view but is not played, so
                        // no end callback will arrive.
                        Logger.error("UI", "Image has GIF type but isn't GifDrawable")
                        gifPlayerView.gifImageView.setImageDrawable(drawable)
                    }
                }
                LOTTIE_TYPE -> {
                    lottieView.repeatCount = LottieDrawable.INFINITE
                    lottieView.playAnimation()
                }
            }
        }
        // Runs for every type after the drawable is placed, including the non-GIF fallback.
        listener?.onAttachmentLoaded()
    }

    private fun getMaskedBitmap(bitmap: Bitmap, @DrawableRes drawableMask: Int): Bitmap? {
        // Scales the bitmap so its width equals 60% of the screen width, keeping its aspect ratio.
        // For example, a 1080 px screen gives 648, so a 324x200 bitmap is scaled by 2 to 648x400.
        val maxSize = resources.displayMetrics.widthPixels * 0.6F
        val scale = maxSize / bitmap.width
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap,
                                                      (bitmap.width * scale).toInt(),
                                                      (bitmap.height * scale).toInt(),
                                                      true)
        val maskDrawableScaled = ContextCompat.getDrawable(context, drawableMask)

        return if (resizedBitmap != null && maskDrawableScaled != null) {
            // The mask drawable is stretched over the whole output first, and it defines the
            // shape.
            val outputMask = Bitmap.createBitmap(resizedBitmap.width,
                                                 resizedBitmap.height,
                                                 Bitmap.Config.ARGB_8888)
            val canvasMask = Canvas(outputMask)

            maskDrawableScaled.setBounds(0, 0, canvasMask.width, canvasMask.height)
            maskDrawableScaled.draw(canvasMask)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_IN keeps the bitmap's pixels only where the mask already drew, with the mask's
            // alpha, so the image takes the mask's shape.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            canvasMask.drawBitmap(resizedBitmap, 0f, 0f, paint)

            return outputMask
        } else null
    }

    /**
     * Resets all three children first, so a view left from the previous attachment type is not
     * still visible.
     */
    private fun loadAttachment(attachment: P2PAttachment) {
        resetImageView()
        resetGifView()
        // Drops composition listeners from earlier gift loads; otherwise an old listener would
        // also call `showDrawable` when the new composition loads.
        lottieView.removeAllLottieOnCompositionLoadedListener()
        lottieView.cancelAnimation()
        lottieView.visibility = View.GONE

        // only set view bounds as image bounds, when view bounds are > 0
        if (boundsWidth > 0 && boundsHeight > 0) {
            // Asks the loader for an image at the view bounds, but only when both bounds are
            // positive.
            imageLoader?.options?.size = Pair(boundsWidth.toInt(), boundsHeight.toInt())
        }

        when (attachment) {
            is UriAttachment -> imageLoader?.preload(attachment.uri, defaultCallback)
            is TenorAttachment -> {
                // Shows the overlay before loading starts, so it is visible together with the GIF
                // once the load completes.
                gifPlayerView.showTenorOverlay(true)
                imageLoader?.preload(attachment.uri, defaultCallback)
            }
            is ByteAttachment -> imageLoader?.preload(attachment.content, defaultCallback)
            is GiftAttachment -> {
                // The listener is added before the JSON is set so it sees the composition load.
                // `showDrawable` is passed the Lottie view's own drawable, whose intrinsic size
                // drives the scaling.
                lottieView.addLottieOnCompositionLoadedListener { showDrawable(lottieView.drawable, attachment) }
                // The cache key is the constant prefix followed by the gift's `contentId`.
                lottieView.setAnimationFromJson(attachment.jsonString, "$ATTACHMENT_GIFT_ANIMATION_KEY${attachment.contentId}")
            }
        }
    }

    /**
     * Clears the children without touching `p2pAttachment`; the property observer uses it so that
     * clearing does not assign the property again.
     */
    private fun resetViews() {
        resetImageView()
        resetGifView()
        lottieView.removeAllLottieOnCompositionLoadedListener()
        lottieView.cancelAnimation()
        lottieView.visibility = GONE
    }
    // endregion

    // region Listener interface
    interface AttachmentLoadedListener {
        fun onAttachmentLoaded()
    }
    // endregion

    companion object {
        private const val ATTACHMENT_GIFT_ANIMATION_KEY = "P2P_ATTACHMENT_GIFT_ANIMATION_KEY"
    }
}
