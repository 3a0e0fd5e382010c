package common

import android.app.Dialog

/**
 * A screen hosting asynchronously loaded content.
 */
interface ContentHost {

    /** What the host activity hears of its content fragment. */
    interface ContentCallbacks {
        fun onContentShown()

        fun onContentHidden()

        fun onDialogOpened(dialog: Dialog)
    }
}
