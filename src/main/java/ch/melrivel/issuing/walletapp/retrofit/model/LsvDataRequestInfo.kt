/*
 * Request model for LSV data: iban is required, while the three document and merchant UUIDs are
 * optional and default to null when omitted.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class LsvDataRequestInfo(
    @Json(name = "iban")
    val iban: String,
    @Json(name = "documentBackUuid")
    val documentBackUuid: UUID? = null,
    @Json(name = "documentFaceUuid")
    val documentFaceUuid: UUID? = null,
    @Json(name = "merchantUuid")
    val merchantUuid: UUID? = null
)
