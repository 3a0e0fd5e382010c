package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of CertificateInfo (Gson), the object the mappers fill from the backend answer.
 */
public class Certificate implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("certificate")
    public String certificate = null;

    @SerializedName("fingerprint")
    public String fingerprint = null;
}
