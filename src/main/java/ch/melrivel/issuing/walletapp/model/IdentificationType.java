/*
 * Two identification scopes, FULL and NAME, exchanged as identical Gson names and stored strings.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of IdentificationTypeInfo: the wire value of each constant is its value.
 */
public enum IdentificationType {
    @SerializedName("FULL")
    FULL("FULL"),
    @SerializedName("NAME")
    NAME("NAME");

    private final String value;

    IdentificationType(String value) {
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
     * Returns the constant whose value equals the argument exactly; null or unmatched text returns
     * null and never throws.
     */
    public static IdentificationType fromValue(String value) {
        for (IdentificationType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
