package o;

import android.os.Vibrator;

import ch.melrivel.payment.datatransfer.constants.PaymentTrigger;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * The payment flow's shared state: what triggers the next payment, the last beacon error, and the
 * vibrator that signals a pairing.
 */
public final class PaymentComponents {
    private final Vibrator vibrator;
    private PaymentTrigger paymentTrigger = PaymentTrigger.THRESHOLD;
    private ModuleError lastError;

    public PaymentComponents(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public Vibrator getVibrator() {
        return vibrator;
    }

    public PaymentTrigger getPaymentTrigger() {
        return paymentTrigger;
    }

    public void setPaymentTrigger(PaymentTrigger paymentTrigger) {
        this.paymentTrigger = paymentTrigger;
    }

    public void notifyTrigger(PaymentTrigger paymentTrigger) {
        this.paymentTrigger = paymentTrigger;
    }

    public void setLastError(ModuleError lastError) {
        this.lastError = lastError;
    }
}
