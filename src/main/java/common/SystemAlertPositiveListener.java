package common;

import android.content.Intent;

import ch.melrivel.payment.ui.activities.payment.flow.PaymentActivity;

/**
 * "Show" on the system alert: opens the payment screen for the recent pairing.
 */
public final class SystemAlertPositiveListener implements Runnable {
    private final Notification171Dialog dialog;

    public SystemAlertPositiveListener(Notification171Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.handler.removeCallbacks(dialog.hideRunnable);
        dialog.shown = false;
        dialog.context.startActivity(new Intent(dialog.context, PaymentActivity.class));
    }
}
