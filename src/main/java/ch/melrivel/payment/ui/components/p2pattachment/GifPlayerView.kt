/*
 * Inflates view_gif_player into this frame and binds its GIF, replay and Tenor overlay images.
 * play starts the GIF's drawable and hides the replay symbol, and onFinishedPlaying shows the
 * symbol again. The view itself does not detect when playback ends, so a caller must call
 * onFinishedPlaying.
 */
package ch.melrivel.payment.ui.components.p2pattachment

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import ch.melrivel.payment.R

class GifPlayerView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    @BindView(R.id.gifImageView)
    lateinit var gifImageView: ImageView

    @BindView(R.id.replaySymbol)
    lateinit var replaySymbolView: ImageView

    @BindView(R.id.tenorOverlay)
    lateinit var tenorOverlayView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gif_player, this)
        // The bind needs the inflated children, so it must follow the inflate; otherwise the
        // lateinit views would stay unset.
        ButterKnife.bind(this)
    }

    fun play() {
        // INVISIBLE keeps the symbol's space in the layout, unlike GONE.
        replaySymbolView.visibility = View.INVISIBLE
        // The image view may have no drawable yet.
        val drawable: Drawable? = gifImageView.drawable
        (drawable as? Animatable)?.start()
    }

    fun showTenorOverlay(show: Boolean) {
        tenorOverlayView.isVisible = show
    }

    fun isStarted(): Boolean {
        val drawable: Drawable? = gifImageView.drawable
        // Comparing with true makes a missing or non-animated drawable count as not started.
        return (drawable as? Animatable)?.isRunning == true
    }

    fun onFinishedPlaying() {
        replaySymbolView.isVisible = true
    }
}
