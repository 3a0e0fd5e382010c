package ch.melrivel.payment.business.securitylibrary.ssl.credentials.exceptions;

/**
 * Each message has one %s, filled in by MelrivelSSLException with the cause's message.
 */
public enum SSLExceptionType {

    KEYSTORE_CREATION("error creating the keystore %s"),
    TRUSTSTORE_CREATION("error creating the truststore %s"),
    CERTIFICATE_PINNING("error fetching the certificate to use for public key pinning %s");

    private final String exceptionMessage;

    SSLExceptionType(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public final String toString() {
        return this.exceptionMessage;
    }
}
