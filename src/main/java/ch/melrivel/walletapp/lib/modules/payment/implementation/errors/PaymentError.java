/*
 * Base error for the payment module. It passes an error code and a message, with an optional
 * cause, unchanged to ModuleError.
 */
package ch.melrivel.walletapp.lib.modules.payment.implementation.errors;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class PaymentError extends ModuleError
{
    private static final long serialVersionUID = 8117990853531640361L;


    public PaymentError( final String code, final String message )
    {
        super(code, message);
    }

    /**
     * Use this form to keep the underlying throwable attached.
     */
    public PaymentError( final String code, final String message, final Throwable cause )
    {
        super(code, message, cause);
    }

}
