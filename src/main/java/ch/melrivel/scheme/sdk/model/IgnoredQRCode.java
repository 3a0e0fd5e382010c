package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of IgnoredQRCodeInfo (Gson), the object the mappers fill from the backend answer.
 */
public class IgnoredQRCode implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("iOSRegEx")
    public String iOSRegEx = null;

    @SerializedName("androidRegEx")
    public String androidRegEx = null;

    @SerializedName("reference")
    public String reference = null;
}
