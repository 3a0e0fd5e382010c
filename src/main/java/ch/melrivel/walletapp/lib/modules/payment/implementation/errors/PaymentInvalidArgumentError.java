/*
 * Turns a PaymentInvalidArgumentException into a payment error under a fixed code, reusing its
 * message and keeping the exception as the cause.
 */
package ch.melrivel.walletapp.lib.modules.payment.implementation.errors;

import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException;

public class PaymentInvalidArgumentError extends PaymentError
{
    public PaymentInvalidArgumentError(PaymentInvalidArgumentException exception)
    {
        super("PaymentModule.error.invalidArgument", exception.getMessage(), exception);
    }
}
