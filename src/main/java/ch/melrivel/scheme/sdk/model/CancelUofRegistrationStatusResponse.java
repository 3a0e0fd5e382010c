package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of CancelUofRegistrationStatusResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class CancelUofRegistrationStatusResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("orderState")
    public UofRegistrationOrderState orderState = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;
}
