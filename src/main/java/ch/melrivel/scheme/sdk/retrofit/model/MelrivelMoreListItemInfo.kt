/*
 * Holds six required, non-null fields that Moshi reads under matching JSON names. Because none has
 * a default, a missing or null field fails deserialization.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelrivelMoreListItemInfo(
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
    val description: String
)
