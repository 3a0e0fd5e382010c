/*
 * Gson data object carrying a certificate, its fingerprint and its type as strings under the JSON
 * keys named in the annotations.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class CertificateInfo {
    @SerializedName("certificate")
    private String certificate;
    @SerializedName("certificateFingerprint")
    private String certificateFingerprint;
    @SerializedName("certificateType")
    private String certificateType;

    public CertificateInfo() {
    }

    /**
     * Arguments come type first and certificate last, the reverse of the field declaration order.
     */
    public CertificateInfo(String certificateType, String certificateFingerprint, String certificate) {
        this.certificateType = certificateType;
        this.certificateFingerprint = certificateFingerprint;
        this.certificate = certificate;
    }
}
