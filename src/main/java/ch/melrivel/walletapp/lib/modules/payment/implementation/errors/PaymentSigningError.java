/*
 * Payment error for a confirmation request that could not be signed; the code and message are
 * fixed and only the cause varies.
 */
package ch.melrivel.walletapp.lib.modules.payment.implementation.errors;

public class PaymentSigningError extends PaymentError
{
    private static final long serialVersionUID = 8213257370079312933L;


    public PaymentSigningError( final Throwable cause )
    {
        super("PaymentModule.error.signingError", "The payment confirmation request could not be signed.", cause);
    }

}
