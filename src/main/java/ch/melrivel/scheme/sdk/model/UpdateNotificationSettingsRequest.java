package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of UpdateNotificationSettingsRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UpdateNotificationSettingsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("categories")
    public List<NotificationSettingsCategory> categories = null;
}
