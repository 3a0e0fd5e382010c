/*
 * Lists the states a payment-information response can report, each mapped to and from the same
 * uppercase JSON string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class PaymentInformationResponseStateInfo(val value: String) {
    @Json(name = "CUSTOMER_PAIRED")
    CUSTOMER_PAIRED("CUSTOMER_PAIRED"),

    @Json(name = "WAITING_CONFIRMATION")
    WAITING_CONFIRMATION("WAITING_CONFIRMATION"),

    @Json(name = "WAITING_CONFIRMATION_WITH_COUPON")
    WAITING_CONFIRMATION_WITH_COUPON("WAITING_CONFIRMATION_WITH_COUPON"),

    @Json(name = "WAITING_ADDITIONAL_AUTHORIZATION")
    WAITING_ADDITIONAL_AUTHORIZATION("WAITING_ADDITIONAL_AUTHORIZATION"),

    @Json(name = "CANCELED")
    CANCELED("CANCELED"),

    @Json(name = "SUCCESSFUL")
    SUCCESSFUL("SUCCESSFUL"),

    @Json(name = "ERROR")
    ERROR("ERROR");

    override fun toString(): String = value

    companion object
}
