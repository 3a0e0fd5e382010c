/*
 * Resolution variants named for files: BASE, the Android density buckets MDPI to XXXHDPI,
 * STOREFINDER, ORIGINAL and two scale factors; each constant keeps the wire string that getValue
 * and toString return.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of FileResolutionTypeInfo: the wire value of each constant is its value.
 */
public enum FileResolutionType {
    @SerializedName("BASE")
    BASE("BASE"),
    @SerializedName("MDPI")
    MDPI("MDPI"),
    @SerializedName("HDPI")
    HDPI("HDPI"),
    @SerializedName("XHDPI")
    XHDPI("XHDPI"),
    @SerializedName("XXHDPI")
    XXHDPI("XXHDPI"),
    @SerializedName("XXXHDPI")
    XXXHDPI("XXXHDPI"),
    @SerializedName("STOREFINDER")
    STOREFINDER("STOREFINDER"),
    @SerializedName("ORIGINAL")
    ORIGINAL("ORIGINAL"),
    @SerializedName("SCALE_FACTOR_2X")
    SCALE_FACTOR_2X("SCALE_FACTOR_2X"),
    @SerializedName("SCALE_FACTOR_3X")
    SCALE_FACTOR_3X("SCALE_FACTOR_3X");

    private final String value;

    FileResolutionType(String value) {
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
     * Exact match over all ten constants: "XXHDPI" gives XXHDPI, whereas "2x", "xxhdpi" or null
     * give null, so a missing match is never mapped to BASE or ORIGINAL.
     */
    public static FileResolutionType fromValue(String value) {
        for (FileResolutionType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
