package o

import android.widget.TextView

/**
 * The terms-and-conditions update dialog and its presenter: the dialog shows the link to the new
 * terms, the presenter records the user's acceptance and then lets the dialog close.
 */
interface TacContract {
    interface TacView {
        /** The view the link to the terms is shown in. */
        val termsLinkView: TextView?

        /** The path of the terms page. */
        val termsPath: String

        fun setAccepted()

        fun canDismiss(): Boolean

        fun dismissDialog()

        fun onDialogShown()

        fun onDialogHidden()
    }

    interface TacPresenter {
        fun attach(view: TacView)

        fun detach()

        fun onAccept()
    }
}
