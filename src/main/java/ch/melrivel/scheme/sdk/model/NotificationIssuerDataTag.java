/*
 * Names the two tags an issuer notification can carry, ALERT and RESEND_EMAIL, each with its wire
 * string.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of NotificationIssuerDataTagInfo: the wire value of each constant is its value.
 */
public enum NotificationIssuerDataTag {
    @SerializedName("ALERT")
    ALERT("ALERT"),
    @SerializedName("RESEND_EMAIL")
    RESEND_EMAIL("RESEND_EMAIL");

    private final String value;

    NotificationIssuerDataTag(String value) {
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
     * Looks the argument up by exact match over both constants: "RESEND_EMAIL" gives RESEND_EMAIL,
     * while an unmatched or null string gives null.
     */
    public static NotificationIssuerDataTag fromValue(String value) {
        for (NotificationIssuerDataTag candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
