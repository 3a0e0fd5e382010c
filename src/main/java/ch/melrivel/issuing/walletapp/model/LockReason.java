/*
 * Eight lock reasons exchanged as strings; every constant's @SerializedName equals its stored
 * value, keeping Gson mapping and fromValue lookups consistent.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LockReasonInfo: the wire value of each constant is its value.
 */
public enum LockReason {
    @SerializedName("GENERAL")
    GENERAL("GENERAL"),
    @SerializedName("DUPLICATE_NR")
    DUPLICATE_NR("DUPLICATE_NR"),
    @SerializedName("BANNED")
    BANNED("BANNED"),
    @SerializedName("INCOMPLETE_REGISTRATION")
    INCOMPLETE_REGISTRATION("INCOMPLETE_REGISTRATION"),
    @SerializedName("CUSTOMER_REQUEST")
    CUSTOMER_REQUEST("CUSTOMER_REQUEST"),
    @SerializedName("FRAUD_DETECTED")
    FRAUD_DETECTED("FRAUD_DETECTED"),
    @SerializedName("NAME_BLACKLISTED")
    NAME_BLACKLISTED("NAME_BLACKLISTED"),
    @SerializedName("IDENTIFICATION_FAILED")
    IDENTIFICATION_FAILED("IDENTIFICATION_FAILED");

    /**
     * Shared by getValue and toString; it is passed in explicitly, so renaming the Java constant
     * alone leaves this text unchanged.
     */
    private final String value;

    LockReason(String value) {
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
     * Scans all eight constants in declaration order; returns null for null or unmatched input,
     * e.g. "banned".
     */
    public static LockReason fromValue(String value) {
        for (LockReason candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
