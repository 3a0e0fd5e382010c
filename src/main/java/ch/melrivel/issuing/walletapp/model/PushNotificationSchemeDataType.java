/*
 * Three scheme notification types with Gson names equal to their stored strings;
 * PushNotificationSchemeData holds one as its notificationType.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PushNotificationSchemeDataTypeInfo: the wire value of each constant is its value.
 */
public enum PushNotificationSchemeDataType {
    @SerializedName("P2P_REQUEST_NOTICE")
    P2P_REQUEST_NOTICE("P2P_REQUEST_NOTICE"),
    @SerializedName("P2P_SEND_NOTICE")
    P2P_SEND_NOTICE("P2P_SEND_NOTICE"),
    @SerializedName("CUSTOM")
    CUSTOM("CUSTOM");

    /**
     * Returned by getValue and toString, so both give the wire text.
     */
    private final String value;

    PushNotificationSchemeDataType(String value) {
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
     * Case-sensitive scan of the three constants; unmatched or null input yields null, e.g.
     * "custom" does not find CUSTOM.
     */
    public static PushNotificationSchemeDataType fromValue(String value) {
        for (PushNotificationSchemeDataType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
