/*
 * Holds the JSON body describing a created pairing, parsed by Moshi. Only pairingUuid and
 * pairingState must be present; every other field falls back to null when the key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Moshi's generated adapter fails parsing if either required, non-null field is missing or null,
 * instead of yielding a partially filled object.
 */
@JsonClass(generateAdapter = true)
data class CreatePairingResponseInfo(
    @Json(name = "pairingUuid") val pairingUuid: UUID,
    @Json(name = "pairingState") val pairingState: PairingStateInfo,
    @Json(name = "beaconUuid") val beaconUuid: UUID? = null,
    @Json(name = "merchantUuid") val merchantUuid: UUID? = null,
    @Json(name = "merchantName") val merchantName: String? = null,
    @Json(name = "branchName") val branchName: String? = null,
    @Json(name = "merchantLogoUuid") val merchantLogoUuid: UUID? = null,
    @Json(name = "merchantLoyalties") val merchantLoyalties: List<MerchantLoyaltyResponseInfo>? = null,
    @Json(name = "terminalUuid") val terminalUuid: UUID? = null,
    @Json(name = "orderUuid") val orderUuid: UUID? = null,
)
