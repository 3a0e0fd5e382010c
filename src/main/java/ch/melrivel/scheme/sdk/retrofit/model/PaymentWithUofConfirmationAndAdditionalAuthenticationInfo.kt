/*
 * Pairs a required paymentConfirmation with an optional uofRegistrationRequest, which is null when
 * its key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentWithUofConfirmationAndAdditionalAuthenticationInfo(
    @Json(name = "paymentConfirmation")
    val paymentConfirmation: PaymentConfirmationWithAdditionalAuthenticationInfo,
    @Json(name = "uofRegistrationRequest")
    val uofRegistrationRequest: UofRegistrationRequestInfo? = null
)
