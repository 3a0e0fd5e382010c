package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of PushNotificationMessageContentInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PushNotificationMessageContent implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("title")
    public String title = null;

    @SerializedName("body")
    public String body = null;
}
