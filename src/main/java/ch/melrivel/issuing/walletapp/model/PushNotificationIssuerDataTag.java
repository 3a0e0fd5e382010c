/*
 * Two tags for issuer push data, ALERT and RESEND_EMAIL, each with matching Gson name and stored
 * value.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PushNotificationIssuerDataTagInfo: the wire value of each constant is its value.
 */
public enum PushNotificationIssuerDataTag {
    @SerializedName("ALERT")
    ALERT("ALERT"),
    @SerializedName("RESEND_EMAIL")
    RESEND_EMAIL("RESEND_EMAIL");

    private final String value;

    PushNotificationIssuerDataTag(String value) {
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
     * Exact match over the two constants; null or unknown tags return null, so a tag not listed
     * here yields null rather than an exception.
     */
    public static PushNotificationIssuerDataTag fromValue(String value) {
        for (PushNotificationIssuerDataTag candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
