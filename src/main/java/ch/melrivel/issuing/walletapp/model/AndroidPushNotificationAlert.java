package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of AndroidPushNotificationAlertInfo (Gson), the object the mappers fill from the backend answer.
 */
public class AndroidPushNotificationAlert implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("title")
    public String title = null;

    @SerializedName("body")
    public String body = null;
}
