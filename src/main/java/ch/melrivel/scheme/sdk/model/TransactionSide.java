/*
 * Three constants whose string value equals both the Gson name and the constant name; toString
 * returns that string, so concatenating a constant gives the wire form.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of TransactionSideInfo: the wire value of each constant is its value.
 */
public enum TransactionSide {
    @SerializedName("CREDIT")
    CREDIT("CREDIT"),
    @SerializedName("DEBIT")
    DEBIT("DEBIT"),
    @SerializedName("INTERNAL")
    INTERNAL("INTERNAL");

    private final String value;

    TransactionSide(String value) {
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
     * Exact, case-sensitive lookup: "DEBIT" gives DEBIT, while "debit" or null gives null.
     */
    public static TransactionSide fromValue(String value) {
        for (TransactionSide candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
