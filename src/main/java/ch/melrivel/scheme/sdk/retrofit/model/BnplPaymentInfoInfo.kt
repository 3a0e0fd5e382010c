/*
 * Both properties are non-null and have no defaults, so incoming JSON must supply each of them.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplPaymentInfoInfo(
    @Json(name = "requiresPersonalDataSubmission") val requiresPersonalDataSubmission: Boolean,
    @Json(name = "products") val products: List<BnplProductInfo>,
)
