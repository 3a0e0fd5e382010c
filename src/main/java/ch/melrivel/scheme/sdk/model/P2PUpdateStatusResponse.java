package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of P2PUpdateStatusResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PUpdateStatusResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;
}
