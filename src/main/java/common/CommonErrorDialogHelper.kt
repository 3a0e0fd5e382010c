package common

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.melrivel.payment.R
import javax.inject.Inject

/**
 * The error dialogs that screens share: a given message, the technical error, or the general
 * network error, each closed with one button. Nothing is shown for a finishing activity.
 */
class CommonErrorDialogHelper @Inject constructor() {

    /** A null message shows the technical error. */
    fun showError(context: Context, message: String?) {
        show(context, message ?: context.getString(R.string.whitelabel_common_TechnicalError))
    }

    fun showError(context: Context) {
        showError(context, null)
    }

    fun showGeneralError(context: Context) {
        show(context, context.getString(R.string.common_error_general_network))
    }

    private fun show(context: Context, message: String) {
        if (context is Activity && context.isFinishing) {
            return
        }
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.pkapp_general_button_okay, null)
            .show()
    }
}
