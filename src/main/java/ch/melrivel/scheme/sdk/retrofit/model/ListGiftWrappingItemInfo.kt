/*
 * Holds the optional "items" list; ListGiftWrappingItemInfoJsonAdapter reads and writes it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListGiftWrappingItemInfo(

    @Json(name = "items")
    val items: List<GiftWrappingItemInfo>? = null

)
