package o;

import ch.melrivel.scheme.sdk.model.CombinedPaymentUofResponse;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

/** The payment module as the operation controller hands it a resolved payment. */
public interface PaymentHandler extends BlockingSource {
    void initializePayment(PaymentInformationResponse payment) throws PaymentModuleException;

    void initializeCombinedPayment(CombinedPaymentUofResponse payment) throws PaymentModuleException;
}
