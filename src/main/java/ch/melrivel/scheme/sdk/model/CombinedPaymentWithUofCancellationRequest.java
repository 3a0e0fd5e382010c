package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of CombinedPaymentWithUofCancellationRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class CombinedPaymentWithUofCancellationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("paymentOrderUuid")
    public UUID paymentOrderUuid = null;

    @SerializedName("failureReason")
    public PaymentCancellationFailureReason failureReason = null;
}
