/*
 * Three authorization types, the type of PaymentInformationResponse.paymentAuthorizationType; for
 * each constant the Gson name, value and toString are the same string.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PaymentAuthorizationTypeInfo: the wire value of each constant is its value.
 */
public enum PaymentAuthorizationType {
    @SerializedName("UNDEFINED")
    UNDEFINED("UNDEFINED"),
    @SerializedName("FINAL_AUTH")
    FINAL_AUTH("FINAL_AUTH"),
    @SerializedName("PRE_AUTH")
    PRE_AUTH("PRE_AUTH");

    private final String value;

    PaymentAuthorizationType(String value) {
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
     * Walks values() in declaration order and returns the first exact match; an unmatched string
     * such as "PREAUTH" yields null.
     */
    public static PaymentAuthorizationType fromValue(String value) {
        for (PaymentAuthorizationType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
