/*
 * Pairs a payment confirmation with its payment details; both are non-null, so neither may be
 * missing.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentResponseInfo(
	@Json(name = "paymentConfirmation")
	val paymentConfirmation: ConfirmPaymentConfirmationResponseInfo,
	@Json(name = "paymentDetails")
	val paymentDetails: PaymentInformationResponseInfo,
)
