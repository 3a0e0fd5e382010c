/*
 * Moshi generates the adapter for this push notification payload; type is required, and a missing
 * alert, tag, appLink or buttonList becomes null through its default.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationIssuerDataInfo(
    @Json(name = "type") val type: PushNotificationIssuerDataTypeInfo,
    @Json(name = "alert") val alert: PushNotificationMessageContentInfo? = null,
    @Json(name = "tag") val tag: PushNotificationIssuerDataTagInfo? = null,
    @Json(name = "appLink") val appLink: String? = null,
    @Json(name = "buttonList") val buttonList: List<PushNotificationMessageButtonInfo>? = null
)
