package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of NotificationSettingsCategoryInfo (Gson), the object the mappers fill from the backend answer.
 */
public class NotificationSettingsCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    public NotificationSettingsCategoryType type = null;

    @SerializedName("enabled")
    public Boolean enabled = null;
}
