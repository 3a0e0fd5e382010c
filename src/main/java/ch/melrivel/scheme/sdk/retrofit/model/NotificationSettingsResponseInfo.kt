/*
 * Wraps the list of notification settings categories returned under the JSON key "categories".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsResponseInfo(
    @Json(name = "categories") val categories: List<NotificationSettingsCategoryInfo>
)
