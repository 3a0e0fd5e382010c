/*
 * When run, opens the payment screen for the stored payment info, using the given pending-payment
 * dialog's context as the activity.
 */
package common;

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

/**
 * Resumes the interrupted payment: the payment screen opens for it.
 */
public final class ConfirmListener implements Runnable {
    private final PendingPaymentDialog dialog;
    private final PaymentInfo paymentInfo;

    public ConfirmListener(PendingPaymentDialog dialog, PaymentInfo paymentInfo) {
        this.dialog = dialog;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void run() {
        // Only a BaseActivity offers openPayment, so any other context opens nothing.
        if (dialog.context instanceof BaseActivity) {
            ((BaseActivity) dialog.context).openPayment(new PaymentBroadcastDTO(paymentInfo));
        }
    }
}
