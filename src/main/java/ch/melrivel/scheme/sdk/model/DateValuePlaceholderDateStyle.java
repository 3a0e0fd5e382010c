/*
 * Date styles a date placeholder may ask for, from NONE to LONG, each stored with the string the
 * backend uses for it.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of DateValuePlaceholderDateStyleInfo: the wire value of each constant is its value.
 */
public enum DateValuePlaceholderDateStyle {
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("SHORT")
    SHORT("SHORT"),
    @SerializedName("MEDIUM")
    MEDIUM("MEDIUM"),
    @SerializedName("LONG")
    LONG("LONG");

    private final String value;

    DateValuePlaceholderDateStyle(String value) {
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
     * Returns the constant whose value equals the argument exactly, so "SHORT" gives SHORT but
     * "short" gives null; null input also gives null.
     */
    public static DateValuePlaceholderDateStyle fromValue(String value) {
        for (DateValuePlaceholderDateStyle candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
