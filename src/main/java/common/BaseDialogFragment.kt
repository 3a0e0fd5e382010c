package common

import android.view.ViewGroup
import dagger.android.support.DaggerAppCompatDialogFragment

/**
 * Base of the app's injected dialogs: injected through the app's injector when attached. Each
 * dialog names its screen (null when it is not tracked) and says whether it fills the screen.
 */
abstract class BaseDialogFragment : DaggerAppCompatDialogFragment() {

    abstract fun getScreenName(): String?

    abstract fun isFullScreen(): Boolean

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
