package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ObneVanSummaryInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ObneVanSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("firstName")
    public String firstName = null;

    @SerializedName("lastName")
    public String lastName = null;
}
