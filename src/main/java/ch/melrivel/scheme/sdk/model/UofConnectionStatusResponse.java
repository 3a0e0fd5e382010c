package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of UofConnectionStatusResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UofConnectionStatusResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("state")
    public UofConnectionState state = null;

    @SerializedName("connectionUuid")
    public UUID connectionUuid = null;
}
