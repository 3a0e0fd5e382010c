/*
 * Identifies one certificate by its fingerprint and CertificateType and adds a mandatoryRefresh
 * flag, all mapped by Gson from the keys in the annotations. DeviceConfigResponse carries a list
 * of these identifiers. Equality, hashing and printing cover all three fields.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A certificate identified by fingerprint and type, used in JSON messages
 */
public class ExpiringCertificateIdentifier implements Serializable {
    /**
     * fingerprint of the certificate
     */
    @SerializedName("certificateFingerprint")
    public String certificateFingerprint = null;
    @SerializedName("certificateType")
    public CertificateType certificateType = null;
    /**
     * True if the certificate must be refreshed.
     */
    @SerializedName("mandatoryRefresh")
    public Boolean mandatoryRefresh = null;
    private static final long serialVersionUID = 1;

    /**
     * Fingerprints are compared as exact strings, so the same fingerprint written in a different
     * letter case or with separators does not match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        ExpiringCertificateIdentifier expiringCertificateIdentifier = (ExpiringCertificateIdentifier) o;
        // mandatoryRefresh is a Boolean, so null, false and true are three distinct values here.
        // An identifier without the flag does not equal one holding false.
        if (Objects.equals(this.certificateFingerprint, expiringCertificateIdentifier.certificateFingerprint) && Objects.equals(this.certificateType, expiringCertificateIdentifier.certificateType)) {
            return !Objects.equals(this.mandatoryRefresh, expiringCertificateIdentifier.mandatoryRefresh) ? false : true;
        }
        return false;
    }

    /**
     * Hashes the three fields in equals order. A null flag contributes 0, while false contributes
     * 1237.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.certificateFingerprint, this.certificateType, this.mandatoryRefresh);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ExpiringCertificateIdentifier {\n");
        sb.append("    certificateFingerprint: ");

        Object obj = this.certificateFingerprint;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    certificateType: ");

        Object obj2 = this.certificateType;
        sb.append(obj2 == null ? "null" : obj2.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    mandatoryRefresh: ");

        Object obj3 = this.mandatoryRefresh;
        sb.append(obj3 != null ? obj3.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
