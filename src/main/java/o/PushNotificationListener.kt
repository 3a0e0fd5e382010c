package o

import ch.melrivel.scheme.sdk.model.AndroidNotificationData

/**
 * Offered each push message; returns true when it handled (claimed) the message.
 */
interface PushNotificationListener {
    fun onNotification(data: AndroidNotificationData): Boolean
}
