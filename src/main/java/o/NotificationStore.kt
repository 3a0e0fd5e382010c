package o

import ch.melrivel.scheme.sdk.model.AndroidNotificationData

/** The notification module's push listeners, in the order they were added. */
class NotificationStore {
    val notifications = mutableListOf<PushNotificationListener>()

    /** Offers the push to the listeners in turn; it is consumed once one claims it. */
    fun consume(data: AndroidNotificationData): Boolean = notifications.toList().any { it.onNotification(data) }
}
