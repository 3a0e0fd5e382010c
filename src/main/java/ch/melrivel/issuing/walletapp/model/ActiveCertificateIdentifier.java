/*
 * Gson-mapped pair of a fingerprint string and a certificate type; two instances are equal when
 * both parts match, and hashCode mixes the same two parts.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies an active certificate by its type and fingerprint.
 */
public class ActiveCertificateIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("certificateFingerprint")
    public String certificateFingerprint = null;

    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("certificateType")
    public CertificateType certificateType = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActiveCertificateIdentifier activeCertificateIdentifier = (ActiveCertificateIdentifier) o;
        // Fingerprint comparison is exact String equality, so differences in case or whitespace
        // make instances unequal.
        return Objects.equals(this.certificateFingerprint, activeCertificateIdentifier.certificateFingerprint) &&
                Objects.equals(this.certificateType, activeCertificateIdentifier.certificateType);
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates nulls, so an identifier with neither part set hashes without
        // error.
        return Objects.hash(certificateFingerprint, certificateType);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActiveCertificateIdentifier {\n");

        // Each line gets four spaces of indent; null fields print the literal text null.
        sb.append("    certificateFingerprint: ").append(this.certificateFingerprint == null ? "null" : this.certificateFingerprint.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    certificateType: ").append(this.certificateType == null ? "null" : this.certificateType.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
