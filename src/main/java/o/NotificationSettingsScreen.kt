/*
 * Activity bound through the annotation to the notification settings fragment. It reports the
 * /notifications screen path and returns false from shouldSecure. After base creation it sets the
 * push notifications toolbar title.
 */
package o

import android.os.Bundle

import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment
import o.ContentFragmentActivity as BaseScreen
import o.FragmentScreen as BindScreen

@BindScreen(getFragmentClass = SettingsNotificationSettingsFragment::class)
class NotificationSettingsScreen : BaseScreen() {
    override fun shouldSecure() = false
    override fun getScreenPath() = "/notifications"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.pkapp_notifications_header_pushNotifications)
    }
}
