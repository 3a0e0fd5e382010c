/*
 * Carries a registration order's signing certificate with its fingerprint, its creation and
 * expiration times and its order UUID. All five fields start null and remain null for keys the
 * JSON lacks.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;
import org.joda.time.DateTime;

/**
 * Domain form of UofRegistrationRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UofRegistrationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("signatureCertificate")
    public String signatureCertificate = null;

    @SerializedName("signatureCertificateFingerprint")
    public String signatureCertificateFingerprint = null;

    /**
     * Joda DateTime needs a type adapter registered on the Gson instance.
     */
    @SerializedName("creationDate")
    public DateTime creationDate = null;

    @SerializedName("expirationDate")
    public DateTime expirationDate = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;
}
