package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MonitorUofRegistrationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MonitorUofRegistrationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("uofConnectionRegistrationState")
    public UofConnectionRegistrationStateResponse uofConnectionRegistrationState = null;

    @SerializedName("pollingInterval")
    public Integer pollingInterval = null;
}
