/*
 * Time styles for a date placeholder, NONE, SHORT or MEDIUM; unlike the date styles there is no
 * LONG.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of DateValuePlaceholderTimeStyleInfo: the wire value of each constant is its value.
 */
public enum DateValuePlaceholderTimeStyle {
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("SHORT")
    SHORT("SHORT"),
    @SerializedName("MEDIUM")
    MEDIUM("MEDIUM");

    private final String value;

    DateValuePlaceholderTimeStyle(String value) {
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
     * Since LONG is absent here, fromValue("LONG") returns null, as do null and any other
     * unmatched string.
     */
    public static DateValuePlaceholderTimeStyle fromValue(String value) {
        for (DateValuePlaceholderTimeStyle candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
