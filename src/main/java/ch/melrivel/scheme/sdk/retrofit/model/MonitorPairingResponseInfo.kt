/*
 * Pairs an optional payment-initiation response with an optional integer polling interval; both
 * are null when absent from the JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonitorPairingResponseInfo(
	@Json(name = "initiatePayment")
	val initiatePayment: PaymentInformationResponseInfo? = null,
	@Json(name = "pollingInterval")
	val pollingInterval: Int? = null
)
