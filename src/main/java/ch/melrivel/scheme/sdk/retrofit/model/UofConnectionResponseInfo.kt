/*
 * Maps one connection record to and from JSON through Moshi, with each property bound to the JSON
 * key of the same name; only the expiration date and preferred financial account id may be absent,
 * and they then default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

/**
 * The generated adapter needs adapters for UUID and OffsetDateTime registered elsewhere, as Moshi
 * has none built in, and parsing fails if any non-null field is missing.
 */
@JsonClass(generateAdapter = true)
data class UofConnectionResponseInfo(
    @Json(name = "uofConnectionUuid") val uofConnectionUuid: UUID,
    @Json(name = "certificateUuid") val certificateUuid: UUID,
    @Json(name = "merchantUuid") val merchantUuid: UUID,
    @Json(name = "merchantName") val merchantName: String,
    @Json(name = "merchantLogoUuid") val merchantLogoUuid: UUID,
    @Json(name = "creationDate") val creationDate: OffsetDateTime,
    @Json(name = "connectionState") val connectionState: UofConnectionStateInfo,
    @Json(name = "expirationDate") val expirationDate: OffsetDateTime? = null,
    @Json(name = "preferredFinancialAccountId") val preferredFinancialAccountId: String? = null,
)
