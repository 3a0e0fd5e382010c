/*
 * Holds the one barcode format known for loyalty programs, EAN_13. Gson takes its wire string from
 * the annotation, and the other methods take it from the value field.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LoyaltyProgramBarcodeTypeInfo: the wire value of each constant is its value.
 */
public enum LoyaltyProgramBarcodeType {
    @SerializedName("EAN_13")
    EAN_13("EAN_13");

    private final String value;

    LoyaltyProgramBarcodeType(String value) {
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
     * Returns EAN_13 only for the exact text "EAN_13"; anything else, null included, yields null.
     */
    public static LoyaltyProgramBarcodeType fromValue(String value) {
        for (LoyaltyProgramBarcodeType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
