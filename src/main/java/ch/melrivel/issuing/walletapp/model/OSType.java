/*
 * Two operating-system types, IOS and ANDROID, whose Gson names and stored values match.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of OSTypeInfo: the wire value of each constant is its value.
 */
public enum OSType {
    @SerializedName("IOS")
    IOS("IOS"),
    @SerializedName("ANDROID")
    ANDROID("ANDROID");

    private final String value;

    OSType(String value) {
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
     * Case-sensitive lookup; "ios" or null gives null, not IOS.
     */
    public static OSType fromValue(String value) {
        for (OSType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
