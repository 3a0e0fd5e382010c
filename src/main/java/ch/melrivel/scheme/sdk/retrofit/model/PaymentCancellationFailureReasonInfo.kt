/*
 * Enumerates the reasons a payment cancellation can fail, as sent in a cancellation request. Each
 * constant's wire string is its name with an app_ prefix. Both Moshi, through @Json, and toString
 * use that string. Renaming a constant therefore leaves the JSON unchanged, but editing a value or
 * annotation changes the wire form.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class PaymentCancellationFailureReasonInfo(val value: String) {
    @Json(name = "app_getPaymentsTimeout")
    getPaymentsTimeout("app_getPaymentsTimeout"),

    @Json(name = "app_getPaymentsError")
    getPaymentsError("app_getPaymentsError"),

    @Json(name = "app_confirmationTimeout")
    confirmationTimeout("app_confirmationTimeout"),

    @Json(name = "app_confirmationError")
    confirmationError("app_confirmationError"),

    @Json(name = "app_signingError")
    signingError("app_signingError"),

    @Json(name = "app_activeNotificationTimeout")
    activeNotificationTimeout("app_activeNotificationTimeout"),

    @Json(name = "app_activeNotificationError")
    activeNotificationError("app_activeNotificationError"),

    @Json(name = "app_manualCancel")
    manualCancel("app_manualCancel"),

    @Json(name = "app_manualCancelRestore")
    manualCancelRestore("app_manualCancelRestore");

    override fun toString(): String = value

    companion object
}
