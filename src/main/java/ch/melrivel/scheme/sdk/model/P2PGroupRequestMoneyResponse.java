package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Domain form of P2PGroupRequestMoneyResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PGroupRequestMoneyResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("groupUuid")
    public UUID groupUuid = null;

    @SerializedName("p2pResponses")
    public List<P2PRequestMoneyResponse> p2pResponses = null;
}
