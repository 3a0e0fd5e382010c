package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of CombinedPaymentUofResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class CombinedPaymentUofResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("mandatoryUofRegistration")
    public Boolean mandatoryUofRegistration = null;

    @SerializedName("initiatePayment")
    public PaymentInformationResponse initiatePayment = null;

    @SerializedName("uofRegistration")
    public UofRegistrationResponse uofRegistration = null;
}
