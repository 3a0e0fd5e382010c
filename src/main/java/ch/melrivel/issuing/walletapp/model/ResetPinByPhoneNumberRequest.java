package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ResetPinByPhoneNumberRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ResetPinByPhoneNumberRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("phoneNumber")
    public String phoneNumber = null;
}
