/*
 * Badge data read from JSON: contentId, title and badgeImageUrl must be present and non-null,
 * while the three text fields may be absent and then default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeInfo(
    @Json(name = "contentId") val contentId: String,
    @Json(name = "title") val title: String,
    @Json(name = "badgeImageUrl") val badgeImageUrl: String,
    @Json(name = "rewardDescriptionHtml") val rewardDescriptionHtml: String? = null,
    @Json(name = "rewardingHeadline") val rewardingHeadline: String? = null,
    @Json(name = "description") val description: String? = null,
)
