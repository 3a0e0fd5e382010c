package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of ExperimentsModuleInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ExperimentsModule implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Experiments")
    public List<Experiment> experiments = null;
}
