package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of PushNotificationMessageHeaderInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PushNotificationMessageHeader implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("notificationUuid")
    public UUID notificationUuid = null;
}
