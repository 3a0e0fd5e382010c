package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of DateValuePlaceholderInfo (Gson), the object the mappers fill from the backend answer.
 */
public class DateValuePlaceholder implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    public String name = null;

    @SerializedName("value")
    public Long value = null;

    @SerializedName("dateStyle")
    public DateValuePlaceholderDateStyle dateStyle = null;

    @SerializedName("timeStyle")
    public DateValuePlaceholderTimeStyle timeStyle = null;
}
