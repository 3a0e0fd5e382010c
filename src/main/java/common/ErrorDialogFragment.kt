/*
 * Builds a new AlertDialog from string resources in onCreateDialog, so the fragment can be
 * recreated after a configuration change without keeping any state of its own.
 */
package common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ch.melrivel.payment.R

/** Tells the user that the server could not be reached; dismissed with its one button. */
class ErrorDialogFragment : AppCompatDialogFragment() {

    /**
     * The positive button has a null listener, so tapping it only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.pkapp_commonLoaderCommunicationError_title_communicationError)
                .setMessage(R.string.pkapp_commonLoaderCommunicationError_text_communicationError)
                .setPositiveButton(R.string.pkapp_commonLoaderCommunicationError_button_dismiss, null)
                .create()
    }

    companion object {
        const val TAG = "ErrorDialogFragment"
    }
}
