package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of SecurityDataResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class SecurityDataResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("confirmLimitAmount")
    public String confirmLimitAmount = null;

    @SerializedName("limitsCurrency")
    public String limitsCurrency = null;

    @SerializedName("pinStatus")
    public SecurityPinStatus pinStatus = null;

    @SerializedName("contactEmail")
    public String contactEmail = null;
}
