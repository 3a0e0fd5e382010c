package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of GifSearchResultsResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class GifSearchResultsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("results")
    public List<GifSearchResult> results = null;

    @SerializedName("next")
    public String next = null;
}
