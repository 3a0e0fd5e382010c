/*
 * Moshi-mapped request body: deviceId and devicePassword are required strings, and deviceUuid is
 * optional, defaulting to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PINResetRequestInfo(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "devicePassword") val devicePassword: String,
    @Json(name = "deviceUuid") val deviceUuid: UUID? = null,
)
