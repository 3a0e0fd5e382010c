/*
 * Holds a registration response. The certificate signing request, order UUID and both timestamps
 * are required, and the three merchant fields default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Lets Moshi use UofRegistrationResponseInfoJsonAdapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class UofRegistrationResponseInfo(
    @Json(name = "certificateSigningRequest")
    val certificateSigningRequest: String,
    @Json(name = "orderUuid")
    val orderUuid: UUID,
    @Json(name = "creationDate")
    val creationDate: OffsetDateTime,
    @Json(name = "expirationDate")
    val expirationDate: OffsetDateTime,
    @Json(name = "merchantUuid")
    val merchantUuid: UUID? = null,
    @Json(name = "merchantName")
    val merchantName: String? = null,
    @Json(name = "merchantLogoUuid")
    val merchantLogoUuid: UUID? = null
)
