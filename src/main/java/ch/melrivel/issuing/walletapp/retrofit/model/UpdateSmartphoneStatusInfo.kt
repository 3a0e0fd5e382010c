/*
 * Request body holding a tamper status, two device identifiers and a password, all required and
 * non-null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class UpdateSmartphoneStatusInfo(
    @Json(name = "status") val status: DeviceTamperStatusInfo,
    @Json(name = "deviceUuid") val deviceUuid: UUID,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "devicePassword") val devicePassword: String
)
