/*
 * Holds a response made of three required, non-null parts whose JSON keys are fixed by the @Json
 * names, and ConfirmPaymentWithBnplResponseInfoJsonAdapter reads and writes it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentWithBnplResponseInfo(
    @Json(name = "paymentConfirmation")
    val paymentConfirmation: ConfirmPaymentConfirmationResponseInfo,
    @Json(name = "paymentDetails")
    val paymentDetails: PaymentInformationResponseInfo,
    @Json(name = "bnplProduct")
    val bnplProduct: BnplProductInfo,
)
