/*
 * Describes issuer notification data for JSON mapping: type is required, while alert, tag, appLink
 * and buttonList may be missing and then default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationIssuerDataInfo(
  @Json(name = "type")
  val type: NotificationIssuerDataTypeInfo,
  @Json(name = "alert")
  val alert: MessageContentInfo? = null,
  @Json(name = "tag")
  val tag: NotificationIssuerDataTagInfo? = null,
  @Json(name = "appLink")
  val appLink: String? = null,
  @Json(name = "buttonList")
  val buttonList: List<MessageButtonInfo>? = null
)
