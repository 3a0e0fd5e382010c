/*
 * Response model carrying a required, non-null list of favorite item entries.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindMelrivelMoreFavoriteItemsResponseInfo(
    @Json(name = "items") val items: List<MelrivelMoreFavoriteItemInfo>
)
