/*
 * Shows one media attachment in a cancelable fullscreen dialog whose header holds a close button
 * and, only when enabled, a share button. The kind of MediaContent decides the view: URL and byte
 * content load into the image view through the ImageLoader, while Lottie JSON plays on a looping
 * animation view and the image view is hidden. Taps on the image, the animation and the share
 * button go to listeners that receive both the dialog and its header.
 */
package o

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ch.melrivel.payment.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

internal class FullscreenImageDialog(
    context: Context,
    private val imageLoader: ImageLoader,
    val content: MediaContent,
    val callback: ImageCallback,
    private val showShareButton: Boolean,
) : Dialog(context, R.style.CustomDialogInApp), VisibilityAnimation {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_image_fullscreen)
        setCancelable(true)

        val header = findViewById<ViewGroup>(R.id.dialog_image_fullscreen_rl_header)
        header.setBackgroundColor(ContextCompat.getColor(header.context, R.color.overlay_white_95))
        header.findViewById<ImageView>(R.id.header_close_button).also { closeButton ->
            closeButton.setOnClickListener { dismiss() }
        }

        header.findViewById<ImageView>(R.id.header_share_button).also { shareButton ->
            if (showShareButton) {
                shareButton.setOnClickListener(ShareClickListener(this, header))
            } else {
                // When sharing is off, the button is hidden and gets no click listener.
                shareButton.isVisible = false
            }
        }

        findViewById<ImageView>(R.id.dialog_image_fullscreen_iv_image).also { imageView ->
            when (content) {
                is MediaContent.Url -> {
                    imageLoader.load(content.uri, imageView)
                    // URL content is described with the GIF accessibility text, byte content with
                    // the image text.
                    imageView.contentDescription = imageView.context.getString(ch.bcv.melrivel.R.string.pkapp_transactionDetailAttachment_accessibilityGif)
                    imageView.isVisible = true
                }

                is MediaContent.Bytes -> {
                    imageLoader.load(content.bytes, imageView)
                    imageView.contentDescription = imageView.context.getString(ch.bcv.melrivel.R.string.pkapp_transactionDetailAttachment_accessibilityImage)
                    imageView.isVisible = true
                }

                is MediaContent.Lottie -> {
                    imageView.isVisible = false
                }
            }

            // Set for every content type, including Lottie, where this view has already been
            // hidden.
            imageView.setOnClickListener(VisibilityToggleListener(this, header))
        }

        // This view is shown only for Lottie content, so just one of the two media views is
        // visible at a time.
        findViewById<LottieAnimationView>(R.id.dialog_image_fullscreen_iv_animation).also { lottie ->
            when (content) {
                is MediaContent.Lottie -> {
                    lottie.contentDescription = lottie.context.getString(ch.bcv.melrivel.R.string.pkapp_transactionDetailAttachment_accessibilityGift)
                    // Clips drawing to the view's outline.
                    lottie.clipToOutline = true
                    lottie.setOnClickListener(AnimationClickListener(this, header))
                    lottie.repeatCount = LottieDrawable.INFINITE
                    // Each Lottie attachment is parsed without a cache key, so no cache entry is
                    // shared between them.
                    lottie.setAnimationFromJson(content.json, null)
                    lottie.playAnimation()
                    lottie.isVisible = true
                }

                else -> lottie.isVisible = false
            }
        }
    }
}
