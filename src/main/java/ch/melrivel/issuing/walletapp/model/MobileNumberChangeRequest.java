package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MobileNumberChangeRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MobileNumberChangeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("mobileNumber")
    public String mobileNumber = null;
}
