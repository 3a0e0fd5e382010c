package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of SmartbeaconInfoInfo (Gson), the object the mappers fill from the backend answer.
 */
public class SmartbeaconInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rssiThreshold")
    public Float rssiThreshold = null;

    @SerializedName("smartbeaconUuid")
    public UUID smartbeaconUuid = null;

    @SerializedName("supportedPaymentMethod")
    public PaymentMethod supportedPaymentMethod = null;
}
