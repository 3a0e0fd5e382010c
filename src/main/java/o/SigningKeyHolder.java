package o;

/**
 * The device's signing key and the CA certificate it belongs to, as RegistrationXmlBuilder signs
 * the registration with the key and embeds the certificate. The key is the object whose signing
 * method CertificateEncoder.transformAndEncode looks up.
 */
public final class SigningKeyHolder {
    public Object signingKey;
    public String caCertificate;
}
