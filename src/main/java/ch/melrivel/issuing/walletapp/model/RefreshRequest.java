/*
 * Token refresh request: device identifiers and password, short-lived, long-lived and refresh
 * tokens, auth data, token type and a signature; the public fields can be set directly, and five
 * of them also have setters.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of RefreshRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class RefreshRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("deviceUuid")
    public UUID deviceUuid = null;

    @SerializedName("deviceId")
    public String deviceId = null;

    @SerializedName("devicePassword")
    public String devicePassword = null;

    @SerializedName("shortLivedToken")
    public String shortLivedToken = null;

    @SerializedName("longLivedToken")
    public String longLivedToken = null;

    @SerializedName("refreshToken")
    public String refreshToken = null;

    @SerializedName("authData")
    public String authData = null;

    @SerializedName("tokenType")
    public String tokenType = null;

    @SerializedName("signature")
    public String signature = null;

    /**
     * The setter spells UUID in capitals while the field and JSON key are deviceUuid; Gson reads
     * fields by reflection, so the setter name does not affect the JSON.
     */
    public void setDeviceUUID(UUID deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Plain assignment with no check; passing null clears a previously set signature.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
