package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of FindMelrivelMoreItemsResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class FindMelrivelMoreItemsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("items")
    public List<MelrivelMoreListItem> items = null;

    @SerializedName("favorites")
    public List<MelrivelMoreFavoriteItem> favorites = null;

    @SerializedName("featured")
    public List<MelrivelMoreFeaturedItem> featured = null;
}
