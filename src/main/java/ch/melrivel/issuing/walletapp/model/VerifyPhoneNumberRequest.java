package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of VerifyPhoneNumberRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class VerifyPhoneNumberRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("tan")
    public String tan = null;
}
