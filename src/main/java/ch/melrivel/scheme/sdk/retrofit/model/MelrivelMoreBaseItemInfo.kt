/*
 * Holds one item of a JSON payload with five required fields; the @Json names fix the keys that
 * the matching adapter reads and writes.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MelrivelMoreBaseItemInfo(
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
