package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of PushNotificationMessageButtonInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PushNotificationMessageButton implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("text")
    public String text = null;

    @SerializedName("link")
    public String link = null;
}
