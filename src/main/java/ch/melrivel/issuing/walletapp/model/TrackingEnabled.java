/*
 * Maps the tracking choice strings on the wire to constants and back: Gson uses @SerializedName,
 * and getValue, toString and fromValue share the same string.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of TrackingEnabledInfo: the wire value of each constant is its value.
 */
public enum TrackingEnabled {
    @SerializedName("YES")
    YES("YES"),
    @SerializedName("NO")
    NO("NO"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    private final String value;

    TrackingEnabled(String value) {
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
     * Compares exactly and case-sensitively over the three constants; "yes", null or any other
     * string returns null.
     */
    public static TrackingEnabled fromValue(String value) {
        for (TrackingEnabled candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
