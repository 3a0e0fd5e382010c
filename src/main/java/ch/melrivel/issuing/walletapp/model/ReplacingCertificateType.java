package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ReplacingCertificateTypeInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ReplacingCertificateType implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("certificate")
    public String certificate = null;

    @SerializedName("certificateFingerprint")
    public String certificateFingerprint = null;

    @SerializedName("certificateType")
    public CertificateType certificateType = null;
}
