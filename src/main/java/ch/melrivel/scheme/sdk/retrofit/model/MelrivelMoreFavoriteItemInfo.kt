package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same shape as MelrivelMoreBaseItemInfo; every field is required and non-null, including the
 * isStaged flag.
 */
@JsonClass(generateAdapter = true)
data class MelrivelMoreFavoriteItemInfo(
    @Json(name = "messageTypeId")
    val messageTypeId: String,
    @Json(name = "isStaged")
    val isStaged: Boolean,
    @Json(name = "iconPath")
    val iconPath: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "inAppLink")
    val inAppLink: String
)
