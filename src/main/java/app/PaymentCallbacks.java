/*
 * Receives the stages of a payment flow: the fetched payment information, the confirmation with
 * its response and BnplProduct, and two separate ModuleError paths, onFailure and onError, which
 * the interface itself does not tell apart.
 */
package app;

import ch.melrivel.scheme.sdk.model.BnplProduct;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse;
import ch.melrivel.scheme.sdk.model.NotificationSchemeData;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface PaymentCallbacks {
    void onPaymentInfo(NotificationSchemeData schemeData, PaymentInformationResponse paymentInformation);
    void onFailure(ModuleError error);
    void onError(ModuleError error);
    void onPaymentConfirmed(NotificationSchemeData schemeData, PaymentInformationResponse paymentInformation, ConfirmPaymentConfirmationResponse confirmationResponse, BnplProduct bnplProduct);
}
