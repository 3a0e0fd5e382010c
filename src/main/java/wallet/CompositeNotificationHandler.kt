/*
 * Fans one notification out to every registered handler and reports whether at least one of them
 * handled it.
 */
package wallet

import ch.melrivel.scheme.sdk.model.AndroidNotificationData
import java.util.Collections
import java.util.LinkedHashSet
import o.PushNotificationListener as NotificationHandler

class CompositeNotificationHandler : NotificationHandler {
    internal val handlers: MutableSet<NotificationHandler> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * Dispatch runs on a copy taken under the set's lock. Each handler's call sits left of ||, so
     * later handlers still run after one returns true.
     */
    override fun onNotification(data: AndroidNotificationData): Boolean =
        synchronized(handlers) { handlers.toList() }.fold(false) { remoteMessageWasHandled, handler -> handler.onNotification(data) || remoteMessageWasHandled }
}
