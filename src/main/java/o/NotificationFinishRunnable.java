/*
 * Runnable that, when run, finishes the activity held as the outer instance of the captured
 * NotificationBaseActivity listener.
 */
package o;

import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity$1;

public final class NotificationFinishRunnable implements Runnable {
    private NotificationBaseActivity$1 listener;

    @Override
    public final void run() {
        this.listener.this$0.finish();
    }

    public NotificationFinishRunnable(NotificationBaseActivity$1 notificationBaseActivity$1) {
        this.listener = notificationBaseActivity$1;
    }
}
