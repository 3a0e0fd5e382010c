package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter for this class keeps obneVan required: it has no default, so JSON without it fails
 * to parse.
 */
@JsonClass(generateAdapter = true)
data class CreateOrUpdateObneVanRequestInfo(
    @Json(name = "obneVan")
    val obneVan: ObneVanInfo,
)
