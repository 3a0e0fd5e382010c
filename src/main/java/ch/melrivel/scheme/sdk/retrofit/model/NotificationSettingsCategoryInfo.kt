/*
 * Holds one notification settings category: its required type and whether it is enabled.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsCategoryInfo(
    @Json(name = "type") val type: NotificationSettingsCategoryTypeInfo,
    @Json(name = "enabled") val enabled: Boolean
)
