/*
 * Carries a registration answer: a certificate signing request as a string, the order UUID,
 * creation and expiration times, and the merchant's UUID, name and logo UUID. Every field is null
 * until Gson fills it from a matching key.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;
import org.joda.time.DateTime;

/**
 * Domain form of UofRegistrationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UofRegistrationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("certificateSigningRequest")
    public String certificateSigningRequest = null;

    /**
     * Uses the same key as orderUuid in UofRegistrationRequest.
     */
    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    @SerializedName("creationDate")
    public DateTime creationDate = null;

    @SerializedName("expirationDate")
    public DateTime expirationDate = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("merchantLogoUuid")
    public UUID merchantLogoUuid = null;
}
