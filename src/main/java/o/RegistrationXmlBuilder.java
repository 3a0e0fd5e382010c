/*
 * Formats a registration XML fragment from a phone number, a device id, a timestamp and an encoded
 * CA certificate, then passes it with a signing key to the certificate encoder.
 */
package o;

import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.security.cert.CertificateException;

import javax.inject.Inject;

public final class RegistrationXmlBuilder
{
    private final CertificateEncoder certificateEncoder;
    private final DateTimeFormatter dateFormatter;
    
    @Inject
    public RegistrationXmlBuilder(final CertificateEncoder certificateEncoder) {
        // The pattern yields seventeen digits with milliseconds and no offset, so 14:03:07.045
        // adds 140307045 after eight date digits, and the zone of the passed time is not recorded.
        this.dateFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
        this.certificateEncoder = certificateEncoder;
    }
    
    // Builds the registration XML fragment and signs it with the holder's signing key.
    public String buildSignedRequest(final SigningKeyHolder signingKeyHolder, final String msisdn, final ZonedDateTime zonedDateTime, final String deviceId) throws CertificateException, SecCoreException {
        return CertificateEncoder.transformAndEncode(signingKeyHolder.signingKey, String.format("<msisdn>%s</msisdn><deviceId>%s</deviceId><datetime>%s</datetime><customerCaCert>%s</customerCaCert>", msisdn, deviceId, this.dateFormatter.format(zonedDateTime), CertificateEncoder.encodeCertificate(signingKeyHolder.caCertificate)));
    }
}
