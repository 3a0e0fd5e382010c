/*
 * Callback for payment information: one method gets the fetched response, the other gets the
 * confirmation result along with the earlier response and a BNPL product detail.
 */
package o;

import ch.melrivel.scheme.sdk.model.BnplProduct;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;

public interface PaymentInformationCallback extends PaymentCallbackBase {

    void onPaymentInformation(PaymentInformationResponse paymentInformation);

    void onPaymentInformationConfirmed(PaymentInformationResponse paymentInformationBackup, ConfirmPaymentConfirmationResponse confirmPaymentConfirmation, BnplProduct bnplProductDetail);
}
