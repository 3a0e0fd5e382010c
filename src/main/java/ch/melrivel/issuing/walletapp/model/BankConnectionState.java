/*
 * Maps the four bank connection states to their wire strings. Gson uses these strings through the
 * annotations, while toString and fromValue use them through the value field.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of BankConnectionStateInfo: the wire value of each constant is its value.
 */
public enum BankConnectionState {
    @SerializedName("PROCESSING")
    PROCESSING("PROCESSING"),
    @SerializedName("RELEASED")
    RELEASED("RELEASED"),
    @SerializedName("REJECTED")
    REJECTED("REJECTED"),
    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED");

    private final String value;

    BankConnectionState(String value) {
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
     * Compares exactly and case-sensitively, so "released" or any unknown string gives null; a
     * null argument also gives null, because equals is called on each candidate's value.
     */
    public static BankConnectionState fromValue(String value) {
        for (BankConnectionState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
