/*
 * Three voucher types whose value, Gson name and constant name are the same string.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of VoucherTypeInfo: the wire value of each constant is its value.
 */
public enum VoucherType {
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("POSTOMAT")
    POSTOMAT("POSTOMAT"),
    @SerializedName("VOUCHER")
    VOUCHER("VOUCHER");

    private final String value;

    VoucherType(String value) {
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
     * Tries each constant in turn, so "VOUCHER" gives VOUCHER while "Voucher" or null give null,
     * which callers must handle.
     */
    public static VoucherType fromValue(String value) {
        for (VoucherType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
