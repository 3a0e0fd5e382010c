package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of ListGiftWrappingItemInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ListGiftWrappingItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("items")
    public List<GiftWrappingItem> items = null;
}
