package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of PaymentCancellationRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PaymentCancellationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    @SerializedName("pairingUuid")
    public UUID pairingUuid = null;

    @SerializedName("failureReason")
    public PaymentCancellationFailureReason failureReason = null;
}
