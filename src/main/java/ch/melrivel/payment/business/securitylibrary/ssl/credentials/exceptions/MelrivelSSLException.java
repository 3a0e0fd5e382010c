/*
 * Exception whose message is the SSLExceptionType text with the cause's message in place of %s.
 * The cause must be non-null and is kept in a private field.
 */
package ch.melrivel.payment.business.securitylibrary.ssl.credentials.exceptions;

public class MelrivelSSLException extends Exception {

    private static final long serialVersionUID = 7620774304758025985L;

    private Exception originalException;

    public MelrivelSSLException(SSLExceptionType type, Exception originalException) {
        super(String.format(type.toString(), originalException.getMessage()));
        this.originalException = originalException;
    }
}
