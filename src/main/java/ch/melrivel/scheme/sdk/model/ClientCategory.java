/*
 * Five client categories, each keeping the string the backend sends, which getValue and toString
 * return unchanged.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of ClientCategoryInfo: the wire value of each constant is its value.
 */
public enum ClientCategory {
    @SerializedName("CAT1")
    CAT1("CAT1"),
    @SerializedName("CAT2")
    CAT2("CAT2"),
    @SerializedName("CAT3A")
    CAT3A("CAT3A"),
    @SerializedName("CAT3B")
    CAT3B("CAT3B"),
    @SerializedName("CAT4")
    CAT4("CAT4");

    private final String value;

    ClientCategory(String value) {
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
     * Linear scan over the constants; equals runs on the constant's value, so null returns null
     * without throwing, as does "CAT3" without its letter.
     */
    public static ClientCategory fromValue(String value) {
        for (ClientCategory candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
