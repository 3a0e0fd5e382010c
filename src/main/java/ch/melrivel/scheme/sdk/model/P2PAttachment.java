package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of P2PAttachmentInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("content")
    public SmartphoneOrderDocument content = null;

    @SerializedName("contentReference")
    public ContentReference contentReference = null;
}
