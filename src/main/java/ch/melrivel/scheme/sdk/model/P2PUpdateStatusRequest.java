package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of P2PUpdateStatusRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PUpdateStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("state")
    public P2PAction state = null;

    @SerializedName("message")
    public String message = null;
}
