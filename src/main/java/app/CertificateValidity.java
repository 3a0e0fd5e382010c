package app;

import org.joda.time.DateTime;

/** When the certificate signed for a merchant-connection registration starts and stops being valid. */
public interface CertificateValidity {
    DateTime getCreationDate();

    DateTime getExpirationDate();
}
