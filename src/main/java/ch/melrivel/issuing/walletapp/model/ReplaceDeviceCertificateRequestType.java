package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ReplaceDeviceCertificateRequestTypeInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ReplaceDeviceCertificateRequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("replacingCertificate")
    public ReplacingCertificateType replacingCertificate = null;

    @SerializedName("expiringCertificateFingerprint")
    public String expiringCertificateFingerprint = null;
}
