package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of NotificationIssuerDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class NotificationIssuerData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    public NotificationIssuerDataType type = null;

    @SerializedName("alert")
    public MessageContent alert = null;

    @SerializedName("tag")
    public NotificationIssuerDataTag tag = null;

    @SerializedName("appLink")
    public String appLink = null;

    @SerializedName("buttonList")
    public List<MessageButton> buttonList = null;
}
