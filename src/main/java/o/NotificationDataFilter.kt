/*
 * Decides whether a given AndroidNotificationData is accepted, returning true to accept it.
 */
package o

import ch.melrivel.scheme.sdk.model.AndroidNotificationData

interface NotificationDataFilter {
    fun accept(data: AndroidNotificationData): Boolean
}
