/*
 * Seven states a payment answer can report, the type of both PaymentInformationResponse.status and
 * PaymentResponse.status; each constant serializes under its own name through @SerializedName.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PaymentInformationResponseStateInfo: the wire value of each constant is its value.
 */
public enum PaymentInformationResponseState {
    @SerializedName("CUSTOMER_PAIRED")
    CUSTOMER_PAIRED("CUSTOMER_PAIRED"),
    @SerializedName("WAITING_CONFIRMATION")
    WAITING_CONFIRMATION("WAITING_CONFIRMATION"),
    @SerializedName("WAITING_CONFIRMATION_WITH_COUPON")
    WAITING_CONFIRMATION_WITH_COUPON("WAITING_CONFIRMATION_WITH_COUPON"),
    @SerializedName("WAITING_ADDITIONAL_AUTHORIZATION")
    WAITING_ADDITIONAL_AUTHORIZATION("WAITING_ADDITIONAL_AUTHORIZATION"),
    @SerializedName("CANCELED")
    CANCELED("CANCELED"),
    @SerializedName("SUCCESSFUL")
    SUCCESSFUL("SUCCESSFUL"),
    @SerializedName("ERROR")
    ERROR("ERROR");

    private final String value;

    PaymentInformationResponseState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the wire value, which equals name() for every constant here.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "CANCELED" returns CANCELED, while the spelling "CANCELLED"
     * used by PairingState returns null, so callers must handle null for unknown states.
     */
    public static PaymentInformationResponseState fromValue(String value) {
        for (PaymentInformationResponseState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
