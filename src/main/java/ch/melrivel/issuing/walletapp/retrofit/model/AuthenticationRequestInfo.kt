/*
 * Holds five optional fields that Moshi reads and writes under the JSON names shown; each defaults
 * to null, so any subset may be sent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AuthenticationRequestInfo(
    @Json(name = "deviceUuid") val deviceUuid: UUID? = null,
    @Json(name = "deviceId") val deviceId: String? = null,
    @Json(name = "devicePassword") val devicePassword: String? = null,
    @Json(name = "pin") val pin: String? = null,
    @Json(name = "userUuid") val userUuid: UUID? = null
)
