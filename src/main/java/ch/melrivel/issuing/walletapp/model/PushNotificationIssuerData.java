/*
 * Issuer push payload: a type and tag from two enums, an alert with title and body, an app link
 * and a list of buttons each holding text and a link; all fields start null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of PushNotificationIssuerDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PushNotificationIssuerData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    public PushNotificationIssuerDataType type = null;

    @SerializedName("alert")
    public PushNotificationMessageContent alert = null;

    @SerializedName("tag")
    public PushNotificationIssuerDataTag tag = null;

    @SerializedName("appLink")
    public String appLink = null;

    /**
     * Null when absent, which is distinct from an empty list.
     */
    @SerializedName("buttonList")
    public List<PushNotificationMessageButton> buttonList = null;
}
