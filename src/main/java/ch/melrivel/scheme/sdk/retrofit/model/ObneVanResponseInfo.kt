package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Answer of the obnevan endpoints: the customer's stored address book, if there is one.
 */
data class ObneVanResponseInfo(
    @Json(name = "obneVan") val obneVan: ObneVanInfo? = null
)
