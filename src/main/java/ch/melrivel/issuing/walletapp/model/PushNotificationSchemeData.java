package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of PushNotificationSchemeDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PushNotificationSchemeData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("notificationType")
    public PushNotificationSchemeDataType notificationType = null;

    @SerializedName("messageHeader")
    public PushNotificationMessageHeader messageHeader = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;
}
