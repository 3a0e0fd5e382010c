/*
 * Four registration states, each holding the string Gson uses for it; the value field backs
 * getValue, toString and the lookup in fromValue, so the three always agree.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of UofConnectionRegistrationStateInfo: the wire value of each constant is its value.
 */
public enum UofConnectionRegistrationState {
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @SerializedName("WAITING_MERCHANT_CONFIRMATION")
    WAITING_MERCHANT_CONFIRMATION("WAITING_MERCHANT_CONFIRMATION"),
    @SerializedName("SUCCESSFUL")
    SUCCESSFUL("SUCCESSFUL"),
    @SerializedName("ERROR")
    ERROR("ERROR");

    private final String value;

    UofConnectionRegistrationState(String value) {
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
     * Linear scan over values(). Any string matching no constant yields null rather than UNKNOWN,
     * so a caller that wants UNKNOWN as a fallback has to map null itself.
     */
    public static UofConnectionRegistrationState fromValue(String value) {
        for (UofConnectionRegistrationState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
