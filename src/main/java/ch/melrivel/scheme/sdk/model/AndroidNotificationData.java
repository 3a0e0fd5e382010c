package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of AndroidNotificationDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class AndroidNotificationData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("title")
    public String title = null;

    @SerializedName("body")
    public String body = null;

    @SerializedName("schemeNotificationData")
    public NotificationSchemeData schemeNotificationData = null;

    @SerializedName("issuerNotificationData")
    public NotificationIssuerData issuerNotificationData = null;
}
