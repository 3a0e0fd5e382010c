/*
 * Maps the two title themes, DARK and LIGHT, to identical wire strings. toString returns that
 * string, so concatenation or logging shows the wire text.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LoyaltyProgramTitleThemeInfo: the wire value of each constant is its value.
 */
public enum LoyaltyProgramTitleTheme {
    @SerializedName("DARK")
    DARK("DARK"),
    @SerializedName("LIGHT")
    LIGHT("LIGHT");

    private final String value;

    LoyaltyProgramTitleTheme(String value) {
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
     * Linear, case-sensitive match on the value: "LIGHT" gives LIGHT, while "light" or null gives
     * null rather than an exception.
     */
    public static LoyaltyProgramTitleTheme fromValue(String value) {
        for (LoyaltyProgramTitleTheme candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
