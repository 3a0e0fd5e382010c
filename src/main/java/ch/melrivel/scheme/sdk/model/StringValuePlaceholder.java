package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of StringValuePlaceholderInfo (Gson), the object the mappers fill from the backend answer.
 */
public class StringValuePlaceholder implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    public String name = null;

    @SerializedName("value")
    public String value = null;
}
