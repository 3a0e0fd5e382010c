package o

import android.os.Bundle

import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment

@BindScreen(target = SettingsNotificationSettingsFragment::class)
class NotificationSettingsScreen : BaseScreen() {
    override val enabled = false
    override val route = "/notifications"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pkapp_notifications_header_pushNotifications)
    }
}
