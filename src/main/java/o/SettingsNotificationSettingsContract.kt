package o

import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import common.LoaderView
import common.Mvp

/**
 * The push notification settings: one switch per category the backend offers, and a warning
 * (with a way to the system settings) while the app's notifications are off on the device.
 */
interface SettingsNotificationSettingsContract {

    interface SettingsNotificationSettingsView : Mvp.View, LoaderView {
        fun showNotificationSettings(categoriesEnabledMap: Map<NotificationSettingsCategoryType, Boolean>)

        fun showPushNotificationsOffDialog()

        /** Flips the category's switch back, without reporting it as the user's change. */
        fun toggleNotificationSettingSwitch(type: NotificationSettingsCategoryType)

        fun hideNotificationSetting(type: NotificationSettingsCategoryType)

        fun showPushNotificationsOffWarning()

        fun openSystemNotificationSettings()
    }

    interface SettingsNotificationSettingsPresenter : Mvp.Presenter {
        fun onPushNotificationsOffButtonClicked()

        fun onOpenSettingsClicked()

        fun onOpenSettingsCancelled()

        fun onNotificationSettingChanged(type: NotificationSettingsCategoryType, enabled: Boolean)
    }
}
