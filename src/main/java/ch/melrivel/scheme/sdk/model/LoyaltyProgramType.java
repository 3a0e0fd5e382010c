/*
 * Lists the three loyalty program kinds with their wire strings. Gson reads them through each
 * annotation, and an unknown string in JSON becomes null.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LoyaltyProgramTypeInfo: the wire value of each constant is its value.
 */
public enum LoyaltyProgramType {
    @SerializedName("BARCODE")
    BARCODE("BARCODE"),
    @SerializedName("NUMERIC")
    NUMERIC("NUMERIC"),
    @SerializedName("ALPHANUMERIC")
    ALPHANUMERIC("ALPHANUMERIC");

    /**
     * Holds the same text as the constant's annotation; if the two ever differed, Gson and
     * fromValue would read the same string differently.
     */
    private final String value;

    LoyaltyProgramType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    public static LoyaltyProgramType fromValue(String value) {
        for (LoyaltyProgramType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
