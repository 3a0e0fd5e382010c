package app;

import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.scheme.sdk.model.PaymentConfirmation;
import ch.melrivel.scheme.sdk.model.PaymentConfirmationWithAdditionalAuthentication;

import java.util.UUID;

/**
 * Base of the order processing module's confirmation services: whether a confirmation is under way,
 * and the confirmation body filled with the payment's values (in the order of the body's fields).
 */
abstract class OrderProcessingBase {
    boolean confirmationInProgress;

    static void fillConfirmation(PaymentConfirmation confirmation, UUID orderUuid, CurrencyAmount amount,
            String reservationDate, String signature, String certificateFingerprint, String financialAccountId) {
        confirmation.orderUuid = orderUuid;
        confirmation.amount = amount;
        confirmation.reservationDate = reservationDate;
        confirmation.signature = signature;
        confirmation.certificateFingerprint = certificateFingerprint;
        confirmation.financialAccountId = financialAccountId;
    }

    static void fillConfirmation(PaymentConfirmationWithAdditionalAuthentication confirmation, UUID orderUuid,
            CurrencyAmount amount, String reservationDate, String signature, String certificateFingerprint,
            String financialAccountId) {
        confirmation.orderUuid = orderUuid;
        confirmation.amount = amount;
        confirmation.reservationDate = reservationDate;
        confirmation.signature = signature;
        confirmation.certificateFingerprint = certificateFingerprint;
        confirmation.financialAccountId = financialAccountId;
    }
}
