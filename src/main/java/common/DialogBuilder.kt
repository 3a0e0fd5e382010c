package common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog from a layout laid over the screen below its toolbar (the loading-duration warning). The
 * listener is told the screen's path when the dialog shows.
 */
class DialogBuilder(private val context: Context, @LayoutRes private val layoutRes: Int) {
    var screenPath: String? = null
    var listener: Listener? = null

    /**
     * top is the screen y the dialog starts at: the bottom of the host's toolbar
     * (NavigationBaseActivity.getStepCount).
     */
    fun build(top: Int): Dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
        setCancelable(false)
        window?.run {
            setGravity(Gravity.TOP)
            attributes = attributes.apply { y = top }
        }
        setOnShowListener { listener?.onShown(screenPath) }
    }

    fun interface Listener {
        fun onShown(screenPath: String?)
    }
}
