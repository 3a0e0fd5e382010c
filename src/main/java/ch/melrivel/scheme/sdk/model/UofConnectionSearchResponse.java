package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of UofConnectionSearchResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UofConnectionSearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("connections")
    public List<UofConnectionResponse> connections = null;
}
