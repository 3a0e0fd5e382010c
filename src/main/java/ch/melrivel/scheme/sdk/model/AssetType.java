/*
 * Lists the kinds of asset the backend can name, each holding its exact wire string, which
 * toString and getValue return and fromValue maps back.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of AssetTypeInfo: the wire value of each constant is its value.
 */
public enum AssetType {
    @SerializedName("ICON")
    ICON("ICON"),
    @SerializedName("LOGO")
    LOGO("LOGO"),
    @SerializedName("BANNER")
    BANNER("BANNER"),
    @SerializedName("TEXT")
    TEXT("TEXT");

    private final String value;

    AssetType(String value) {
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
     * Exact, case-sensitive match: "LOGO" gives LOGO, while "logo", an unknown string or null
     * gives null.
     */
    public static AssetType fromValue(String value) {
        for (AssetType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
