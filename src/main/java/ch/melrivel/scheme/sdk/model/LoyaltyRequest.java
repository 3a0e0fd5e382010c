package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of LoyaltyRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class LoyaltyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("passcode")
    public String passcode = null;

    @SerializedName("programNumber")
    public String programNumber = null;

    @SerializedName("validThru")
    public String validThru = null;

    @SerializedName("status")
    public LoyaltySubscriptionStatus status = null;
}
