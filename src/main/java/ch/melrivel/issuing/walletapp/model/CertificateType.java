/*
 * Two certificate kinds exchanged as strings; each constant's Gson name and stored value are the
 * same text, so JSON and fromValue use one spelling.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of CertificateTypeInfo: the wire value of each constant is its value.
 */
public enum CertificateType {
    @SerializedName("CA")
    CA("CA"),
    @SerializedName("SIGNING_USER")
    SIGNING_USER("SIGNING_USER");

    private final String value;

    CertificateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Exact, case-sensitive match over values(); null or an unknown string such as "ca" yields
     * null rather than an exception.
     */
    public static CertificateType fromValue(String value) {
        for (CertificateType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
