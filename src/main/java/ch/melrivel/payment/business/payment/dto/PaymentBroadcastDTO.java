package ch.melrivel.payment.business.payment.dto;

import java.io.Serializable;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

/**
 * What the payment service listener broadcasts on each payment update: the current payment info,
 * the payment or cancellation error if one came with it, and whether it was a pay-later error.
 */
public class PaymentBroadcastDTO implements Serializable {

    public final PaymentInfo paymentInfo;

    public ModuleError paymentError;

    public ModuleError cancellationError;

    public boolean isBnplError;

    public PaymentBroadcastDTO(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
