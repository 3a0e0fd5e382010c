package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MelrivelMoreFavoriteItemInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MelrivelMoreFavoriteItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageTypeId")
    public String messageTypeId = null;

    @SerializedName("isStaged")
    public Boolean isStaged = null;

    @SerializedName("iconPath")
    public String iconPath = null;

    @SerializedName("title")
    public String title = null;

    @SerializedName("inAppLink")
    public String inAppLink = null;
}
