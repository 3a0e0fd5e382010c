package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Domain form of PaymentConfirmationWithAdditionalAuthenticationInfo (Gson), the object the mappers fill from the backend answer:
 * a PaymentConfirmation (the confirmation services fill both bodies alike) with the additional authentication.
 */
public class PaymentConfirmationWithAdditionalAuthentication extends PaymentConfirmation {

    private static final long serialVersionUID = 1L;

    @SerializedName("additionalAuthentication")
    public List<String> additionalAuthentication = null;
}
