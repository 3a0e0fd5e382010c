package common

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

/** A dialog with a spinning progress indicator, shown while settings load; not cancelable by the user. */
class ProgressDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
                .setView(ProgressBar(requireContext()))
                .create()
    }

    companion object {
        const val TAG = "ProgressDialogFragment"
    }
}
