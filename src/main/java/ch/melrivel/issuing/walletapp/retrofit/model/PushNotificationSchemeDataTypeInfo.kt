/*
 * Push notification types, each mapped by @Json to its wire name; toString returns that string, so
 * interpolation yields the wire value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class PushNotificationSchemeDataTypeInfo(val value: String) {

    @Json(name = "P2P_REQUEST_NOTICE")
    P2P_REQUEST_NOTICE(value = "P2P_REQUEST_NOTICE"),

    @Json(name = "P2P_SEND_NOTICE")
    P2P_SEND_NOTICE(value = "P2P_SEND_NOTICE"),

    @Json(name = "CUSTOM")
    CUSTOM(value = "CUSTOM");

    companion object {}

    override fun toString(): String = value
}
