/*
 * Holds one required list of NotificationSettingsCategoryInfo, serialized by Moshi under the JSON
 * key categories.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNotificationSettingsRequestInfo(

    @Json(name = "categories")
    val categories: List<NotificationSettingsCategoryInfo>,
)
