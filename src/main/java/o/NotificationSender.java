/*
 * Adds methods to send and to show an app notification; only send declares the notification module
 * exception.
 */
package o;

import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException;

public interface NotificationSender extends NotificationComponent {
    void send(AppNotification appNotification) throws NotificationModuleException;

    void show(AppNotification appNotification);
}
