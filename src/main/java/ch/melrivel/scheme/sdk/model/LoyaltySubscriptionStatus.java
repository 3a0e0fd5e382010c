/*
 * Gives the two subscription states, INACTIVE and ACTIVE, each carrying the same string Gson
 * writes and reads for it.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LoyaltySubscriptionStatusInfo: the wire value of each constant is its value.
 */
public enum LoyaltySubscriptionStatus {
    @SerializedName("INACTIVE")
    INACTIVE("INACTIVE"),
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE");

    private final String value;

    LoyaltySubscriptionStatus(String value) {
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
     * Compares each stored value to the argument, so a null argument fails every equals and
     * returns null; "ACTIVE" returns ACTIVE.
     */
    public static LoyaltySubscriptionStatus fromValue(String value) {
        for (LoyaltySubscriptionStatus candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
