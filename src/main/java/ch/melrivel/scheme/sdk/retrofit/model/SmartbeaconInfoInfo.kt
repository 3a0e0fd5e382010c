/*
 * Describes one beacon entry: a Float rssiThreshold, a UUID smartbeaconUuid and an optional
 * supportedPaymentMethod that stays null when the key is missing from JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class SmartbeaconInfoInfo(
    @Json(name = "rssiThreshold")
    val rssiThreshold: Float,
    @Json(name = "smartbeaconUuid")
    val smartbeaconUuid: UUID,
    @Json(name = "supportedPaymentMethod")
    val supportedPaymentMethod: PaymentMethodInfo? = null
)
