/*
 * Two message kinds, one carrying an in-app push notification and one a navigation target. Each
 * has a wrap factory that returns it typed as the sealed base Messages.
 */
package o

import ch.melrivel.payment.ui.helpers.notifications.InAppPushNotification

/**
 * Messages the push handler dispatches to the screens through NotificationProxy.
 */
sealed class Messages {
    class InAppNotification(val notification: InAppPushNotification) : Messages() {
        companion object {
            fun wrap(notification: InAppPushNotification): Messages = InAppNotification(notification)
        }
    }

    class Navigation(val target: DrawableUris) : Messages() {
        companion object {
            fun wrap(target: DrawableUris): Messages = Navigation(target)
        }
    }
}
