/*
 * Pairs a required payment confirmation with an optional Uof registration request, which defaults
 * to null when left out.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentWithUofConfirmationInfo(@Json(name = "paymentConfirmation") val paymentConfirmation: PaymentConfirmationInfo,
    @Json(name = "uofRegistrationRequest") val uofRegistrationRequest: UofRegistrationRequestInfo? = null
)
