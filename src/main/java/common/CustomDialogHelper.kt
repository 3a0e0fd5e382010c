package common

import androidx.annotation.StringRes
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * Shows a registration step's error in a dialog over the registration screen, closed with OK.
 */
class CustomDialogHelper @Inject constructor() {
    fun showErrorDialog(activity: NotificationBaseActivity?, @StringRes message: Int) {
        if (activity == null) {
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showErrorDialog(activity: NotificationBaseActivity?, message: String) {
        if (activity == null) {
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
