/*
 * Holds one public, final ValueSource of PaymentInfo, set in the constructor.
 */
package o;

import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

public final class PaymentInfoHolder {
    public final ValueSource<PaymentInfo> paymentInfo;

    public PaymentInfoHolder(ValueSource<PaymentInfo> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
