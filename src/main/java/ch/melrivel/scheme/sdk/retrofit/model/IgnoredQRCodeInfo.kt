/*
 * Immutable model holding three optional strings (iOSRegEx, androidRegEx, reference), each
 * defaulting to null, for Moshi-generated JSON mapping.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IgnoredQRCodeInfo(
  @Json(name = "iOSRegEx") val iOSRegEx: String? = null,
  @Json(name = "androidRegEx") val androidRegEx: String? = null,
  @Json(name = "reference") val reference: String? = null,
)
