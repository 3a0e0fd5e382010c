package o

import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException

/**
 * Keeps the listeners that push messages are offered to.
 */
interface NotificationListenerRegistry {
    fun addListener(listener: PushNotificationListener)

    @Throws(NotificationModuleException::class)
    fun removeListener(listener: PushNotificationListener)
}
