package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of LoyaltyChangeRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class LoyaltyChangeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    public LoyaltySubscriptionStatus status = null;
}
