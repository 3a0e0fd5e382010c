package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of SetPinRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class SetPinRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("newPin")
    public String newPin = null;

    @SerializedName("oldPin")
    public String oldPin = null;

    @SerializedName("securityContactEmail")
    public String securityContactEmail = null;

    @SerializedName("signingCert")
    public Certificate signingCert = null;

    @SerializedName("caCert")
    public Certificate caCert = null;
}
