package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import org.joda.time.DateTime;

/**
 * Domain form of ExperimentInfo (Gson), the object the mappers fill from the backend answer.
 */
public class Experiment implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("experimentName")
    public String experimentName = null;

    @SerializedName("groupDescription")
    public String groupDescription = null;

    @SerializedName("startDate")
    public DateTime startDate = null;

    @SerializedName("endDate")
    public DateTime endDate = null;

    @SerializedName("configuration")
    public String configuration = null;
}
