package app;

import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.scheme.sdk.model.PaymentConfirmation;

import java.util.UUID;

import o.ConfirmationBase;

/**
 * Base of the order processing module's confirmation services: whether a confirmation is under way,
 * and the confirmation body (either kind) filled with the payment's values by the tree's ConfirmationBase.
 */
abstract class OrderProcessingBase extends ConfirmationBase {
    boolean confirmationInProgress;

    static void fillConfirmation(PaymentConfirmation confirmation, UUID orderUuid, CurrencyAmount amount,
            String reservationDate, String signature, String certificateFingerprint, String financialAccountId) {
        applyConfirmation(confirmation, orderUuid, amount, reservationDate, signature, certificateFingerprint,
                financialAccountId);
    }
}
