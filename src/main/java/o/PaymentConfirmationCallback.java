package o;

import ch.melrivel.scheme.sdk.model.PaymentConfirmation;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

/** Receives a signed payment confirmation or the signing error. */
public interface PaymentConfirmationCallback {
    void onConfirmed(PaymentConfirmation confirmation);

    void onConfirmationError(AbstractModuleException error);
}
