package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of GifSearchResultInfo (Gson), the object the mappers fill from the backend answer.
 */
public class GifSearchResult implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public String id = null;

    @SerializedName("width")
    public Integer width = null;

    @SerializedName("height")
    public Integer height = null;

    @SerializedName("gifMediaId")
    public String gifMediaId = null;
}
