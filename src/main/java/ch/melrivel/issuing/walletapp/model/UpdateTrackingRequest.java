package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of UpdateTrackingRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UpdateTrackingRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("trackingEnabled")
    public TrackingEnabled trackingEnabled = null;
}
