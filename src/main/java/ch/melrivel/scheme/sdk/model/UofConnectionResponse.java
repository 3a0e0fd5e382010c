/*
 * Carries one connection as Gson reads it: its own UUID, the certificate and merchant UUIDs, the
 * merchant's name and logo UUID, creation and expiration times, state and preferred account id.
 * Keys absent from the JSON leave fields null.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;
import org.joda.time.DateTime;

/**
 * Domain form of UofConnectionResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UofConnectionResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson reads a UUID from its string form with a built-in adapter; a malformed string fails the
     * whole parse.
     */
    @SerializedName("uofConnectionUuid")
    public UUID uofConnectionUuid = null;

    @SerializedName("certificateUuid")
    public UUID certificateUuid = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("merchantLogoUuid")
    public UUID merchantLogoUuid = null;

    @SerializedName("creationDate")
    public DateTime creationDate = null;

    @SerializedName("connectionState")
    public UofConnectionState connectionState = null;

    @SerializedName("expirationDate")
    public DateTime expirationDate = null;

    @SerializedName("preferredFinancialAccountId")
    public String preferredFinancialAccountId = null;
}
