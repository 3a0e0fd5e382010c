/*
 * Holds a required app_name and an optional target_url and url, with the two optional values
 * defaulting to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppLinkRefererInfo(
  @Json(name = "app_name")
  val appName: String,
  @Json(name = "target_url")
  val targetUrl: String? = null,
  @Json(name = "url")
  val url: String? = null
)
