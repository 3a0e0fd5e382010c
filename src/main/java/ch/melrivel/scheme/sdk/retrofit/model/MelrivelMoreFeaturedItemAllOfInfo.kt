/*
 * Holds an optional label, label background color and promotional text, each nullable and null
 * when its key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelrivelMoreFeaturedItemAllOfInfo(
  @Json(name = "label")
  val label: String? = null,
  @Json(name = "labelBackgroundColor")
  val labelBackgroundColor: String? = null,
  @Json(name = "promotionalText")
  val promotionalText: String? = null
)
