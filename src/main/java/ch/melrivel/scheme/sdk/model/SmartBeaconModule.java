package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of SmartBeaconModuleInfo (Gson), the object the mappers fill from the backend answer.
 */
public class SmartBeaconModule implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("smartbeaconInfoList")
    public List<SmartbeaconInfo> smartbeaconInfoList = null;
}
