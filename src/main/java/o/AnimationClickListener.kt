package o

import android.view.View
import android.view.ViewGroup

/**
 * A tap on the animation of FullscreenImageDialog shows or hides the header, as a tap on the image
 * does.
 */
internal class AnimationClickListener(private val dialog: FullscreenImageDialog, private val header: ViewGroup) :
    View.OnClickListener {
    override fun onClick(v: View) {
        header.visibility = if (header.isShown) View.INVISIBLE else View.VISIBLE
    }
}
