/*
 * Three payment method values, the type of SmartbeaconInfo.supportedPaymentMethod, each serialized
 * under its own constant name.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PaymentMethodInfo: the wire value of each constant is its value.
 */
public enum PaymentMethod {
    @SerializedName("OFFLINE")
    OFFLINE("OFFLINE"),
    @SerializedName("ONLINE")
    ONLINE("ONLINE"),
    @SerializedName("ALL")
    ALL("ALL");

    private final String value;

    PaymentMethod(String value) {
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
     * Returns the exact match or null; there is no case folding, so "online" yields null rather
     * than ONLINE, and null input also yields null.
     */
    public static PaymentMethod fromValue(String value) {
        for (PaymentMethod candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
