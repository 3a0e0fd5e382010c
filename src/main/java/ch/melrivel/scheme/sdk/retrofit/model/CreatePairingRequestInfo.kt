/*
 * Declares the pairing request body, with an adapter that Moshi generates from the annotations;
 * each JSON name matches its property name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * beaconUuid, major and minor have no defaults, so JSON lacking them fails to parse; the other
 * seven fields become null when absent.
 */
@JsonClass(generateAdapter = true)
data class CreatePairingRequestInfo(
    @Json(name = "beaconUuid") val beaconUuid: UUID,
    @Json(name = "major") val major: Long,
    @Json(name = "minor") val minor: Long,
    @Json(name = "beaconSignalTimestamps") val beaconSignalTimestamps: List<Int>? = null,
    @Json(name = "beaconSignalValues") val beaconSignalValues: List<Int>? = null,
    @Json(name = "challenge") val challenge: String? = null,
    @Json(name = "lastBeaconSignal") val lastBeaconSignal: Int? = null,
    @Json(name = "response") val response: String? = null,
    @Json(name = "trigger") val trigger: String? = null,
    @Json(name = "preConfirmation") val preConfirmation: PaymentConfirmationInfo? = null,
)
