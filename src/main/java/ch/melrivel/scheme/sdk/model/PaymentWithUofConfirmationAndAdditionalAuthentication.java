package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of PaymentWithUofConfirmationAndAdditionalAuthenticationInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PaymentWithUofConfirmationAndAdditionalAuthentication implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("paymentConfirmation")
    public PaymentConfirmationWithAdditionalAuthentication paymentConfirmation = null;

    @SerializedName("uofRegistrationRequest")
    public UofRegistrationRequest uofRegistrationRequest = null;
}
