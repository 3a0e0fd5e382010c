package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MonitorPairingResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MonitorPairingResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("initiatePayment")
    public PaymentInformationResponse initiatePayment = null;

    @SerializedName("pollingInterval")
    public Integer pollingInterval = null;
}
