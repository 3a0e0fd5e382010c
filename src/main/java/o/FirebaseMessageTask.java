/*
 * Runnable that, when run, passes the data map of a received push message to the service's
 * notification receiver for foreground handling.
 */
package o;

import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseListenerService;

import com.google.firebase.messaging.RemoteMessage;

public final class FirebaseMessageTask implements Runnable {

    private FirebaseListenerService service;
    private RemoteMessage message;

    public final void run() {
        this.service.notificationReceiver.handleForegroundNotification(this.message.getData());
    }

    public FirebaseMessageTask(final FirebaseListenerService service, final RemoteMessage message) {
        this.service = service;
        this.message = message;
    }
}
