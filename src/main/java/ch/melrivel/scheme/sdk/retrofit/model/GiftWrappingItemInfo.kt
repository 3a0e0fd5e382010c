/*
 * Holds one gift-wrapping item as Moshi maps it to and from JSON: the four non-null properties
 * must come from the payload, while the four unlocking strings default to null when absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrappingItemInfo(
    @Json(name = "contentId")
    val contentId: String,
    @Json(name = "isStaged")
    val isStaged: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "unlocked")
    val unlocked: Boolean,
    @Json(name = "unlockingTitle")
    val unlockingTitle: String? = null,
    @Json(name = "unlockingDescription")
    val unlockingDescription: String? = null,
    @Json(name = "unlockingInAppLinkLabel")
    val unlockingInAppLinkLabel: String? = null,
    @Json(name = "unlockingInAppLink")
    val unlockingInAppLink: String? = null
)
