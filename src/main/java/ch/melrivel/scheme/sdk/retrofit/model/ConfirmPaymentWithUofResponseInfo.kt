/*
 * Holds a response with required paymentConfirmation and paymentDetails, while
 * uofConnectionDetails is nullable and defaults to null, so it may be absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentWithUofResponseInfo(
    @Json(name = "paymentConfirmation")
    val paymentConfirmation: ConfirmPaymentConfirmationResponseInfo,
    @Json(name = "paymentDetails")
    val paymentDetails: PaymentInformationResponseInfo,
    @Json(name = "uofConnectionDetails")
    val uofConnectionDetails: UofConnectionResponseInfo? = null,
)
