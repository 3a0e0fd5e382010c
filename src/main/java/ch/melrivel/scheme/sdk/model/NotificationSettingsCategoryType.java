/*
 * Names the four notification setting categories, ACCOUNT, PAYMENT, MARKETING and PRODUCT, each
 * paired with the string Gson writes and reads for it.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of NotificationSettingsCategoryTypeInfo: the wire value of each constant is its value.
 */
public enum NotificationSettingsCategoryType {
    @SerializedName("ACCOUNT")
    ACCOUNT("ACCOUNT"),
    @SerializedName("PAYMENT")
    PAYMENT("PAYMENT"),
    @SerializedName("MARKETING")
    MARKETING("MARKETING"),
    @SerializedName("PRODUCT")
    PRODUCT("PRODUCT");

    /**
     * Set once in the constructor and final, so a constant's wire string cannot change at run
     * time.
     */
    private final String value;

    NotificationSettingsCategoryType(String value) {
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
     * Exact match over all four values: "MARKETING" gives MARKETING, while "Marketing" gives null.
     */
    public static NotificationSettingsCategoryType fromValue(String value) {
        for (NotificationSettingsCategoryType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
