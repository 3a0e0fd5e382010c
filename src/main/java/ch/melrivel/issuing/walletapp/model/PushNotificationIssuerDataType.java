/*
 * Three issuer push data types, SCHEME, INFO and SYSTEM, carried as strings identical in the
 * annotation and the stored value.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PushNotificationIssuerDataTypeInfo: the wire value of each constant is its value.
 */
public enum PushNotificationIssuerDataType {
    @SerializedName("SCHEME")
    SCHEME("SCHEME"),
    @SerializedName("INFO")
    INFO("INFO"),
    @SerializedName("SYSTEM")
    SYSTEM("SYSTEM");

    private final String value;

    PushNotificationIssuerDataType(String value) {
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
     * Linear equals scan; returns null on null or on any text that does not match exactly, e.g.
     * "info".
     */
    public static PushNotificationIssuerDataType fromValue(String value) {
        for (PushNotificationIssuerDataType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
