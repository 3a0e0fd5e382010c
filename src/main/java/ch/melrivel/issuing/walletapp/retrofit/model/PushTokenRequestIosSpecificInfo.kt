/*
 * Holds the single APNSChannelTypeInfo value, serialized under the required JSON key useChannel.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenRequestIosSpecificInfo(
    @Json(name = "useChannel")
    val useChannel: APNSChannelTypeInfo
)
