package o

import ch.melrivel.scheme.sdk.model.UpdateNotificationSettingsRequest
import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException

/**
 * The library's notification module: the push listeners it offers scheme push messages to (the app's
 * [NotificationListenerRegistry]) and the push notification settings it reads and writes.
 */
interface NotificationApi : NotificationListenerRegistry {
    fun addNotification(notification: PushNotificationListener)

    @Throws(NotificationModuleException::class)
    fun removeNotification(notification: PushNotificationListener)

    fun handlePush(data: Map<String, String?>): Boolean

    fun updateSettings(request: UpdateNotificationSettingsRequest, callback: NotificationSettingsCallback)

    fun getSettings(callback: NotificationSettingsCallback)

    override fun addListener(listener: PushNotificationListener) = addNotification(listener)

    override fun removeListener(listener: PushNotificationListener) = removeNotification(listener)
}
