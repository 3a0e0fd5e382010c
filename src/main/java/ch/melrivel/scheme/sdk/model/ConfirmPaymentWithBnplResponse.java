package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ConfirmPaymentWithBnplResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ConfirmPaymentWithBnplResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("paymentConfirmation")
    public ConfirmPaymentConfirmationResponse paymentConfirmation = null;

    @SerializedName("paymentDetails")
    public PaymentInformationResponse paymentDetails = null;

    @SerializedName("bnplProduct")
    public BnplProduct bnplProduct = null;
}
