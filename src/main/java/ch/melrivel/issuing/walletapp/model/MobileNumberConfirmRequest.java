package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MobileNumberConfirmRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MobileNumberConfirmRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("confirmationPin")
    public String confirmationPin = null;

    @SerializedName("cancelled")
    public Boolean cancelled = null;
}
