package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of P2PSettingsResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PSettingsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("isP2PEnabled")
    public Boolean isP2PEnabled = null;

    @SerializedName("isDefaultReceivingAccount")
    public Boolean isDefaultReceivingAccount = null;

    @SerializedName("otherAccountsRegistered")
    public Boolean otherAccountsRegistered = null;

    @SerializedName("hasDefaultReceivingAccount")
    public Boolean hasDefaultReceivingAccount = null;
}
