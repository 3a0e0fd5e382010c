package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of AndroidPushNotificationDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class AndroidPushNotificationData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("issuerNotificationData")
    public PushNotificationIssuerData issuerNotificationData = null;

    @SerializedName("schemeNotificationData")
    public PushNotificationSchemeData schemeNotificationData = null;

    @SerializedName("title")
    public String title = null;

    @SerializedName("body")
    public String body = null;
}
