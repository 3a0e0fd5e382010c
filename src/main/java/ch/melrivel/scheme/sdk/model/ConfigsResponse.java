package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ConfigsResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ConfigsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("clientUpdateType")
    public ClientUpdateType clientUpdateType = null;
}
