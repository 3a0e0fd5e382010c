/*
 * Holds one GIF search hit: id, width, height and gifMediaId, each non-null and read from a JSON
 * key with the same name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GifSearchResultInfo(
        @Json(name = "id")
        val id: String,

        @Json(name = "width")
        val width: Int,

        @Json(name = "height")
        val height: Int,

        @Json(name = "gifMediaId")
        val gifMediaId: String
)
