/*
 * Defines the payment-module exception type, passing a key, a message and an optional cause to
 * AbstractModuleException; PaymentInfoFactory throws it with an invalid-state key when an update
 * cannot be applied.
 */
package ch.melrivel.walletapp.lib.modules.payment;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class PaymentModuleException extends AbstractModuleException {

    public PaymentModuleException(String key, String message) {
        super(key, message);
    }

    public PaymentModuleException(String key, String message, Throwable cause) {
        super(key, message, cause);
    }
}
