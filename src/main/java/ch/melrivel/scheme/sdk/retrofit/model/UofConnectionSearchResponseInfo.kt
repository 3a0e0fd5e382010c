/*
 * Wraps a search result's connections; Moshi generates its adapter, and an absent key leaves the
 * list null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UofConnectionSearchResponseInfo(
        @Json(name = "connections")
        val connections: List<UofConnectionResponseInfo>? = null
)
