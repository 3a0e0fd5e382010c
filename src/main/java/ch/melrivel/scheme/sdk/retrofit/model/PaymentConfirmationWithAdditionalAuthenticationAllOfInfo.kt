/*
 * Moshi model with an optional list of additional authentication strings, which defaults to null
 * when not supplied.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentConfirmationWithAdditionalAuthenticationAllOfInfo(
    @Json(name = "additionalAuthentication")
    val additionalAuthentication: List<String>? = null,
)
