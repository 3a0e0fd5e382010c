package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of VerifyPhoneNumberResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class VerifyPhoneNumberResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("accountCheckResult")
    public AccountCheckResult accountCheckResult = null;
}
