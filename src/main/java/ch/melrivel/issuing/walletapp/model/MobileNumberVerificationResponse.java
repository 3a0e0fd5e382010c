package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of MobileNumberVerificationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MobileNumberVerificationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    @SerializedName("remainingRetries")
    public Integer remainingRetries = null;

    @SerializedName("mobileNumber")
    public String mobileNumber = null;
}
