/*
 * Carries the request body for processing a QR code, with four required fields and two optional
 * ones that default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * With generateAdapter set, Moshi looks for a class named QrCodeProcessingRequestInfoJsonAdapter
 * to serialize this type.
 */
@JsonClass(generateAdapter = true)
data class QrCodeProcessingRequestInfo(
    @Json(name = "qrCode") val qrCode: String,
    @Json(name = "requireUserConfirmation") val requireUserConfirmation: Boolean,
    @Json(name = "startingOrigin") val startingOrigin: StartingOriginInfo,
    @Json(name = "bnplEligible") val bnplEligible: Boolean,
    @Json(name = "orderUuid") val orderUuid: UUID? = null,
    @Json(name = "preConfirmation") val preConfirmation: PaymentConfirmationInfo? = null,
)
