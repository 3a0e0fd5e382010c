/*
 * Pairs payment confirmation data with a bnplProductCode; both are required and have no defaults.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentWithBnplRequestInfo(
	@Json(name = "paymentConfirmation")
	val paymentConfirmation: PaymentConfirmationInfo,
	@Json(name = "bnplProductCode")
	val bnplProductCode: String,
)
