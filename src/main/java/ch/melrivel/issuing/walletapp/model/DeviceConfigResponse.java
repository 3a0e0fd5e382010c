/*
 * Carries a device configuration answer: a list of expiring certificate identifiers, a list of
 * active certificate identifiers and a SecurityLimits value, all read by Gson from the keys in the
 * annotations. The list fields stay null when the JSON omits them, so code that reads them must
 * handle null as well as an empty list.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A response to a GetDeviceConfig request
 */
public class DeviceConfigResponse implements Serializable {
    /**
     * List of expiring certificates
     */
    @SerializedName("expiringCertificates")
    public List<ExpiringCertificateIdentifier> expiringCertificates = null;
    /**
     * List of active certificates' fingerprints
     */
    @SerializedName("activeCertificatesFingerprints")
    public List<ActiveCertificateIdentifier> activeCertificatesFingerprints = null;
    @SerializedName("securityLimits")
    public SecurityLimits securityLimits = null;
    private static final long serialVersionUID = 1;

    /**
     * Lists compare with List.equals, element by element in order, so the same certificates in a
     * different order make two responses unequal. Each element compares with its own equals.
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
        DeviceConfigResponse deviceConfigResponse = (DeviceConfigResponse) o;
        if (Objects.equals(this.expiringCertificates, deviceConfigResponse.expiringCertificates) && Objects.equals(this.activeCertificatesFingerprints, deviceConfigResponse.activeCertificatesFingerprints)) {
            return !Objects.equals(this.securityLimits, deviceConfigResponse.securityLimits) ? false : true;
        }
        return false;
    }

    /**
     * List hashes also depend on element order, which matches how equals treats the lists.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.expiringCertificates, this.activeCertificatesFingerprints, this.securityLimits);
    }

    /**
     * A list's toString prints its elements inside brackets, and any line break in that text gets
     * four spaces added after it.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DeviceConfigResponse {\n");
        sb.append("    expiringCertificates: ");

        Object obj = this.expiringCertificates;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    activeCertificatesFingerprints: ");

        Object obj2 = this.activeCertificatesFingerprints;
        sb.append(obj2 == null ? "null" : obj2.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    securityLimits: ");

        Object obj3 = this.securityLimits;
        sb.append(obj3 != null ? obj3.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
