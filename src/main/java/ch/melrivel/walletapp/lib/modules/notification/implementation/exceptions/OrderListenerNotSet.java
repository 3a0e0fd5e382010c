package ch.melrivel.walletapp.lib.modules.notification.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException;

/** A push listener the notification module was asked to remove was never added. */
public class OrderListenerNotSet extends NotificationModuleException {

    private static final long serialVersionUID = 1L;

    public OrderListenerNotSet(String listenerClassName) {
        super(null, "listener not set: " + listenerClassName);
    }
}
