/*
 * Holds a single required string, serialized under the key code.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppLinkRequestExtrasInfo(
  @Json(name = "code")
  val code: String
)
