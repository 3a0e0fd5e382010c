package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ContentReferenceInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ContentReference implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("reference")
    public String reference = null;

    @SerializedName("source")
    public ContentReferenceSourceType source = null;
}
