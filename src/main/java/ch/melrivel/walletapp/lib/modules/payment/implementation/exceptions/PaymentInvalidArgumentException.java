/*
 * Wraps invalid-argument failures, from the standard library or the common library, as payment
 * module exceptions under one fixed code.
 */
package ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions;

import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

public class PaymentInvalidArgumentException extends PaymentModuleException
{

    public PaymentInvalidArgumentException( final IllegalArgumentException e )
    {
        super("PaymentModule.exception.invalidArgument", e.getMessage(), e);
    }

    /**
     * Keeps e's message but chains e.getCause(), so e itself is not in the cause chain.
     */
    public PaymentInvalidArgumentException( final CommonInvalidArgumentException e )
    {
        super("PaymentModule.exception.invalidArgument", e.getMessage(), e.getCause());
    }

}
