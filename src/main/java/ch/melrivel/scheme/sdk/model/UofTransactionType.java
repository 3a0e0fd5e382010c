/*
 * Five transaction types, each mapped to the identical string for Gson and for getValue, toString
 * and fromValue.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of UofTransactionTypeInfo: the wire value of each constant is its value.
 */
public enum UofTransactionType {
    /**
     * UNDEFINED is an ordinary constant: fromValue returns it only for the exact string
     * "UNDEFINED", never as a fallback for unknown input.
     */
    @SerializedName("UNDEFINED")
    UNDEFINED("UNDEFINED"),
    @SerializedName("CUSTOMER_INITIATED")
    CUSTOMER_INITIATED("CUSTOMER_INITIATED"),
    @SerializedName("RECURRING")
    RECURRING("RECURRING"),
    @SerializedName("UNSCHEDULED")
    UNSCHEDULED("UNSCHEDULED"),
    @SerializedName("INSTALLMENT")
    INSTALLMENT("INSTALLMENT");

    private final String value;

    UofTransactionType(String value) {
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
     * Unknown or null input returns null.
     */
    public static UofTransactionType fromValue(String value) {
        for (UofTransactionType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
