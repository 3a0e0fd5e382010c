/*
 * Six QR code kinds, the type of QrCodeProcessingResponse.identifier, each carried on the wire
 * under its constant name.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of QrTypeInfo: the wire value of each constant is its value.
 */
public enum QrType {
    @SerializedName("PAYMENT")
    PAYMENT("PAYMENT"),
    @SerializedName("WRONG_VERSION")
    WRONG_VERSION("WRONG_VERSION"),
    @SerializedName("UOF")
    UOF("UOF"),
    @SerializedName("CAMPAIGNING")
    CAMPAIGNING("CAMPAIGNING"),
    @SerializedName("OPEN_URL")
    OPEN_URL("OPEN_URL"),
    @SerializedName("PAYMENT_WITH_UOFREGISTRATION")
    PAYMENT_WITH_UOFREGISTRATION("PAYMENT_WITH_UOFREGISTRATION");

    private final String value;

    QrType(String value) {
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
     * Scans values() and returns the constant with an equal value, or null for unknown input:
     * "UOF" maps to UOF, while "PAYMENT_WITH_UOF" maps to null.
     */
    public static QrType fromValue(String value) {
        for (QrType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
