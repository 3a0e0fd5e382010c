package ch.bcv.melrivel.standins;

import o.NotificationListenerRegistry;
import o.PushNotificationListener;

/**
 * Stand-in for the app's notification module as a registry of push listeners (the module is
 * reached through a hidden lookup, and no push service runs here): no push message arrives, so
 * no listener is ever called.
 */
public final class NoPushListenerRegistry implements NotificationListenerRegistry {
    @Override
    public void addListener(PushNotificationListener listener) {
    }

    @Override
    public void removeListener(PushNotificationListener listener) {
    }
}
