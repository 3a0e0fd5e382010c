package o

import android.view.View
import android.view.ViewGroup

/**
 * The share button of FullscreenImageDialog: hands the shown content to the dialog's callback.
 */
internal class ShareClickListener(private val dialog: FullscreenImageDialog, private val header: ViewGroup) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback.onShare(dialog.content)
    }
}
