/*
 * Both fields default to null, so a JSON object missing either key still builds.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageContentInfo(
    @Json(name = "title")
  val title: String? = null,
    @Json(name = "body")
  val body: String? = null,
)
