/*
 * Four connection states, each with its Gson name stored as value and returned by getValue and
 * toString.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of UofConnectionStateInfo: the wire value of each constant is its value.
 */
public enum UofConnectionState {
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),
    @SerializedName("EXPIRED")
    EXPIRED("EXPIRED"),
    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED"),
    @SerializedName("PROCESSING")
    PROCESSING("PROCESSING");

    private final String value;

    UofConnectionState(String value) {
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
     * Returns the first constant whose value equals the argument. Because equals is called on the
     * constant's value, a null argument does not throw but gives null, as does "active" in lower
     * case.
     */
    public static UofConnectionState fromValue(String value) {
        for (UofConnectionState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
