package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

/**
 * A payment waiting on a runnable posted to its handler; o.CallbackCleanupRunnable drops the
 * runnable, cancels the payment and marks the callback inactive.
 */
public class PendingPaymentCallback {
    public Handler handler;
    public Runnable pendingRunnable;
    public Payment payment;
    public boolean active;

    /** The payment waited on; cancelling it may fail with the payment module's error. */
    public interface Payment {
        void cancel() throws PaymentModuleException;
    }
}
