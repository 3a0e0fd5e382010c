/*
 * Featured item model with eight required non-null properties, label and labelBackgroundColor
 * among them, plus an optional promotionalText.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, so the nullability and defaults here decide which keys are
 * mandatory.
 */
@JsonClass(generateAdapter = true)
data class MelrivelMoreFeaturedItemInfo(
  @Json(name = "messageTypeId")
  val messageTypeId: String,
  @Json(name = "isStaged")
  val isStaged: Boolean,
  @Json(name = "iconPath")
  val iconPath: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "inAppLink")
  val inAppLink: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "label")
  val label: String,
  @Json(name = "labelBackgroundColor")
  val labelBackgroundColor: String,
  @Json(name = "promotionalText")
  val promotionalText: String? = null
)
