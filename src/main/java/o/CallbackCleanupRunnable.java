/*
 * Tears down a pending payment callback: it unschedules the callback's queued runnable, cancels
 * the payment and marks the callback inactive.
 */
package o;

import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

public final class CallbackCleanupRunnable implements Runnable {
    private PendingPaymentCallback callback;

    @Override 
    public final void run() {
        PendingPaymentCallback pendingCallback = this.callback;
        // Removing the runnable from the handler before clearing the field keeps it from firing
        // after cleanup.
        pendingCallback.handler.removeCallbacks(pendingCallback.pendingRunnable);
        pendingCallback.pendingRunnable = null;
        try {
            // A PaymentModuleException from cancel is ignored, so active is still cleared below.
            pendingCallback.payment.cancel();
        } catch (PaymentModuleException ignored) {
        }
        pendingCallback.active = false;
    }

    public CallbackCleanupRunnable(PendingPaymentCallback callback) {
        this.callback = callback;
    }
}
