/*
 * Lists the three issuer notification types, SCHEME, INFO and SYSTEM. Gson maps each through its
 * annotation, and getValue or toString give the same text.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of NotificationIssuerDataTypeInfo: the wire value of each constant is its value.
 */
public enum NotificationIssuerDataType {
    @SerializedName("SCHEME")
    SCHEME("SCHEME"),
    @SerializedName("INFO")
    INFO("INFO"),
    @SerializedName("SYSTEM")
    SYSTEM("SYSTEM");

    private final String value;

    NotificationIssuerDataType(String value) {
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
     * Returns the first constant whose value equals the argument. Since all three values differ,
     * at most one can match, and no match gives null.
     */
    public static NotificationIssuerDataType fromValue(String value) {
        for (NotificationIssuerDataType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
