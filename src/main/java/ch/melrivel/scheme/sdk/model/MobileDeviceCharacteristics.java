package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MobileDeviceCharacteristicsInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MobileDeviceCharacteristics implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("deviceCharacteristic")
    public String deviceCharacteristic = null;
}
