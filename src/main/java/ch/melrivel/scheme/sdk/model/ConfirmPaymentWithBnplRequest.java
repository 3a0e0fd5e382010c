package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ConfirmPaymentWithBnplRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ConfirmPaymentWithBnplRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("paymentConfirmation")
    public PaymentConfirmation paymentConfirmation = null;

    @SerializedName("bnplProductCode")
    public String bnplProductCode = null;
}
