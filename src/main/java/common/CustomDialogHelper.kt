package common

import androidx.annotation.StringRes
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity
import o.DialogHelper
import javax.inject.Inject

/**
 * Shows a registration step's error in a dialog over the registration screen (the app's message
 * dialog, o.DialogHelper's), closed with OK.
 */
class CustomDialogHelper @Inject constructor(private val dialogHelper: DialogHelper) {
    fun showErrorDialog(activity: NotificationBaseActivity?, @StringRes message: Int) {
        if (activity == null) {
            return
        }
        showErrorDialog(activity, activity.getString(message))
    }

    fun showErrorDialog(activity: NotificationBaseActivity?, message: String) {
        if (activity == null) {
            return
        }
        dialogHelper.showMessageDialog(activity, message, null)
    }
}
