package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of MelrivelMoreFeaturedItemInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MelrivelMoreFeaturedItem extends MelrivelMoreBaseItem {

    private static final long serialVersionUID = 1L;

    @SerializedName("description")
    public String description = null;

    @SerializedName("label")
    public String label = null;

    @SerializedName("labelBackgroundColor")
    public String labelBackgroundColor = null;

    @SerializedName("promotionalText")
    public String promotionalText = null;
}
