package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of MelrivelMoreListItemInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MelrivelMoreListItem extends MelrivelMoreBaseItem {

    private static final long serialVersionUID = 1L;

    @SerializedName("description")
    public String description = null;
}
