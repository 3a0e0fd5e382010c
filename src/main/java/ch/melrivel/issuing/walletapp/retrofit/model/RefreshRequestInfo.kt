/*
 * Serializable request carrying a device UUID, a device id and password, and short- and long-lived
 * tokens; every field is nullable and defaults to null, so any of them may be omitted.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class RefreshRequestInfo(
    @Json(name = "deviceUuid")
    val deviceUuid: UUID? = null,
    @Json(name = "deviceId")
    val deviceId: String? = null,
    @Json(name = "devicePassword")
    val devicePassword: String? = null,
    @Json(name = "shortLivedToken")
    val shortLivedToken: String? = null,
    @Json(name = "longLivedToken")
    val longLivedToken: String? = null
)
