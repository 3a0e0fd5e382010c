/*
 * Three document states (NEW, VALID, INVALID) held as strings; Gson uses the annotation names,
 * getValue, toString and fromValue use the stored value, and both spell each constant the same.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of IdentificationDocStateInfo: the wire value of each constant is its value.
 */
public enum IdentificationDocState {
    @SerializedName("NEW")
    NEW("NEW"),
    @SerializedName("VALID")
    VALID("VALID"),
    @SerializedName("INVALID")
    INVALID("INVALID");

    private final String value;

    IdentificationDocState(String value) {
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
     * Linear scan of the three constants; returns null for null or unmatched input, so callers
     * must null-check the result.
     */
    public static IdentificationDocState fromValue(String value) {
        for (IdentificationDocState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
