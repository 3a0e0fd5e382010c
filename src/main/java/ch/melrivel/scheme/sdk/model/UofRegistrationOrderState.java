/*
 * Eight order states: RECEIVED, two waiting states, SUCCESSFUL, FAILED and three CANCELED_BY_
 * states. Each constant's value is its Gson name.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of UofRegistrationOrderStateInfo: the wire value of each constant is its value.
 */
public enum UofRegistrationOrderState {
    @SerializedName("RECEIVED")
    RECEIVED("RECEIVED"),
    @SerializedName("WAITING_AUTHORIZATION")
    WAITING_AUTHORIZATION("WAITING_AUTHORIZATION"),
    @SerializedName("WAITING_MERCHANT_UPDATE")
    WAITING_MERCHANT_UPDATE("WAITING_MERCHANT_UPDATE"),
    @SerializedName("SUCCESSFUL")
    SUCCESSFUL("SUCCESSFUL"),
    @SerializedName("FAILED")
    FAILED("FAILED"),
    @SerializedName("CANCELED_BY_APP")
    CANCELED_BY_APP("CANCELED_BY_APP"),
    @SerializedName("CANCELED_BY_MERCHANT")
    CANCELED_BY_MERCHANT("CANCELED_BY_MERCHANT"),
    /**
     * The Gson name and value must match the incoming string exactly, so this spelling, with no
     * underscore between PRIVATE and CUSTOMER, is kept as it stands.
     */
    @SerializedName("CANCELED_BY_PRIVATECUSTOMER")
    CANCELED_BY_PRIVATECUSTOMER("CANCELED_BY_PRIVATECUSTOMER");

    private final String value;

    UofRegistrationOrderState(String value) {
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
     * Case-sensitive scan: "CANCELLED_BY_APP" with a double L matches no constant and yields null.
     */
    public static UofRegistrationOrderState fromValue(String value) {
        for (UofRegistrationOrderState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
