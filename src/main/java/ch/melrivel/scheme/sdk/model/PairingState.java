/*
 * Four pairing states as Gson-mapped constants whose wire string equals the constant name, so
 * toString and name() agree for each of them.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PairingStateInfo: the wire value of each constant is its value.
 */
public enum PairingState {
    @SerializedName("INITIATED")
    INITIATED("INITIATED"),
    @SerializedName("PAIRED")
    PAIRED("PAIRED"),
    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED"),
    @SerializedName("EXPIRED")
    EXPIRED("EXPIRED");

    private final String value;

    PairingState(String value) {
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
     * Returns the constant whose value equals the argument exactly, e.g. "PAIRED" gives PAIRED,
     * but "paired" or null gives null.
     */
    public static PairingState fromValue(String value) {
        for (PairingState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
