/*
 * Maps the PIN status strings on the wire to constants and back: Gson uses each constant's
 * @SerializedName, and getValue, toString and fromValue all use the same string.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of SecurityPinStatusInfo: the wire value of each constant is its value.
 */
public enum SecurityPinStatus {
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),
    @SerializedName("CHANGE")
    CHANGE("CHANGE"),
    @SerializedName("LOCKED")
    LOCKED("LOCKED");

    private final String value;

    SecurityPinStatus(String value) {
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
     * Scans the four constants with an exact, case-sensitive match, so "locked" or null returns
     * null rather than LOCKED.
     */
    public static SecurityPinStatus fromValue(String value) {
        for (SecurityPinStatus candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
