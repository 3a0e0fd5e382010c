/*
 * Holds a list of GIF search results and a required next string, read from JSON keys of the same
 * names.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GifSearchResultsResponseInfo(
        @Json(name = "results")
        val results: List<GifSearchResultInfo>,

        @Json(name = "next")
        val next: String
)
