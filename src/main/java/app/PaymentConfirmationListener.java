package app;

import ch.melrivel.scheme.sdk.model.BnplProduct;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Hears how a payment confirmation sent by OrderConfirmationService ends: confirmed (with the pay-later
 * product when paid later), or failed.
 */
public interface PaymentConfirmationListener {
    void onPaymentInformation(PaymentInformationResponse paymentInformation);

    void onPaymentConfirmed(PaymentInformationResponse paymentDetails, ConfirmPaymentConfirmationResponse confirmation, BnplProduct bnplProduct);

    void onConfirmationError(BackendModuleError error);

    void onBnplConfirmationError(BackendModuleError error);
}
