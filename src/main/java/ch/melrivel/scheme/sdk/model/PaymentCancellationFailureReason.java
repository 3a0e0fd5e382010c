/*
 * Nine cancellation failure reasons, the type of PaymentCancellationRequest.failureReason. Each
 * wire string is the constant name with an "app_" prefix, so name() and valueOf work on the bare
 * name while Gson, getValue, toString and fromValue all use the prefixed form.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of PaymentCancellationFailureReasonInfo: the wire value of each constant is its value.
 */
public enum PaymentCancellationFailureReason {
    @SerializedName("app_getPaymentsTimeout")
    getPaymentsTimeout("app_getPaymentsTimeout"),
    @SerializedName("app_getPaymentsError")
    getPaymentsError("app_getPaymentsError"),
    @SerializedName("app_confirmationTimeout")
    confirmationTimeout("app_confirmationTimeout"),
    @SerializedName("app_confirmationError")
    confirmationError("app_confirmationError"),
    @SerializedName("app_signingError")
    signingError("app_signingError"),
    @SerializedName("app_activeNotificationTimeout")
    activeNotificationTimeout("app_activeNotificationTimeout"),
    @SerializedName("app_activeNotificationError")
    activeNotificationError("app_activeNotificationError"),
    @SerializedName("app_manualCancel")
    manualCancel("app_manualCancel"),
    @SerializedName("app_manualCancelRestore")
    manualCancelRestore("app_manualCancelRestore");

    private final String value;

    PaymentCancellationFailureReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the prefixed value, so concatenation and logging show "app_signingError" rather than
     * the constant name signingError.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Expects the prefixed form: fromValue("app_manualCancel") returns manualCancel, but
     * fromValue("manualCancel") returns null; valueOf takes the bare name instead.
     */
    public static PaymentCancellationFailureReason fromValue(String value) {
        for (PaymentCancellationFailureReason candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
