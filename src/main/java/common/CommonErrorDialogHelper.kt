package common

import android.content.Context
import ch.melrivel.payment.R
import o.DialogHelper
import javax.inject.Inject

/**
 * The error dialogs that screens share: a given message, the technical error, or the general
 * network error, each closed with one button (the app's message dialog, o.DialogHelper's).
 * Nothing is shown for a context that is not a live activity.
 */
class CommonErrorDialogHelper @Inject constructor(private val dialogHelper: DialogHelper) {

    /** A null message shows the technical error. */
    fun showError(context: Context, message: String?) {
        dialogHelper.showMessageDialog(context, message ?: context.getString(R.string.whitelabel_common_TechnicalError), null)
    }

    fun showError(context: Context) {
        showError(context, null)
    }

    fun showGeneralError(context: Context) {
        dialogHelper.showMessageDialog(context, context.getString(R.string.common_error_general_network), null)
    }
}
