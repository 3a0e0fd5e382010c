/*
 * A Runnable whose run writes one debug line under the "UI" tag, naming the interrupted payment by
 * its string form.
 */
package common;

import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

/**
 * Leaves the interrupted payment as it is; the dialog closes.
 */
public final class CancelListener implements Runnable {
    private final PendingPaymentDialog dialog;
    private final PaymentInfo paymentInfo;

    public CancelListener(PendingPaymentDialog dialog, PaymentInfo paymentInfo) {
        this.dialog = dialog;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void run() {
        AppLogger.debug("UI", "Interrupted payment not resumed: " + paymentInfo);
    }
}
