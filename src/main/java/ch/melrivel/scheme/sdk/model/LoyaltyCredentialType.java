/*
 * Names the loyalty credential kinds and ties each to one wire string. Gson uses that string
 * through the annotation, and getValue, toString and fromValue use it through the value field.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LoyaltyCredentialTypeInfo: the wire value of each constant is its value.
 */
public enum LoyaltyCredentialType {
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("NUMERIC")
    NUMERIC("NUMERIC"),
    @SerializedName("ALPHANUMERIC")
    ALPHANUMERIC("ALPHANUMERIC"),
    @SerializedName("VALIDTHRU")
    VALIDTHRU("VALIDTHRU");

    private final String value;

    LoyaltyCredentialType(String value) {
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
     * Scans every constant with exact, case-sensitive equals: fromValue("VALIDTHRU") gives
     * VALIDTHRU, while "validthru", an unknown string or null gives null.
     */
    public static LoyaltyCredentialType fromValue(String value) {
        for (LoyaltyCredentialType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
