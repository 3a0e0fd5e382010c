/*
 * Holds three optional properties, serialized under the keys to, notification and data, each
 * defaulting to null when absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidNotificationInfo(
  @Json(name = "to")
  val to: String? = null,
  @Json(name = "notification")
  val notification: MessageContentInfo? = null,
  @Json(name = "data")
  val `data`: AndroidNotificationDataInfo? = null
)
