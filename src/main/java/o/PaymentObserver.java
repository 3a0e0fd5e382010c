/*
 * Observer that passes payment info to the owner's extraCallback.paymentHandler. A non-null
 * PaymentBroadcastDTO supplies its own paymentInfo, while a null value falls back to the info held
 * by the owner's onRelationshipValidationResult.
 */
package o;

import androidx.lifecycle.Observer;

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

public final class PaymentObserver implements Observer {

    private ParcelableVolumeInfo$1 owner;

    public PaymentObserver(ParcelableVolumeInfo$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ParcelableVolumeInfo$1 owner = this.owner;
        // A value of any other type fails this cast with a ClassCastException.
        PaymentBroadcastDTO paymentBroadcastDTO = (PaymentBroadcastDTO) obj;
        if (paymentBroadcastDTO != null) {
            PaymentInfo paymentInfo = paymentBroadcastDTO.paymentInfo;
            owner.extraCallback.paymentHandler.handlePaymentInfo(paymentInfo);
        } else {
            owner.extraCallback.paymentHandler.handlePaymentInfo(owner.onRelationshipValidationResult.getPaymentInfo());
        }
    }
}
