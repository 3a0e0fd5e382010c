/*
 * Response model with three required lists: ordinary items, favorites and featured entries, each
 * read from its own JSON key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindMelrivelMoreItemsResponseInfo(
    @Json(name = "items") val items: List<MelrivelMoreListItemInfo>,
    @Json(name = "favorites") val favorites: List<MelrivelMoreFavoriteItemInfo>,
    @Json(name = "featured") val featured: List<MelrivelMoreFeaturedItemInfo>
)
