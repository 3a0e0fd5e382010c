package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request that registers the push token of the device.
 */
@JsonClass(generateAdapter = true)
data class PushTokenRequestInfo(
    /**
     * Operating system type of the device
     */
    @Json(name = "os") val os: OSTypeInfo,
    /**
     * The push token value
     */
    @Json(name = "token") val token: String,
    /**
     * Optional version of the operating system
     */
    @Json(name = "osVersion") val osVersion: String? = null,
    @Json(name = "iosSpecific") val iosSpecific: PushTokenRequestIosSpecificInfo? = null,
)
