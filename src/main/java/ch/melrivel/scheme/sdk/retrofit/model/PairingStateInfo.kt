/*
 * Lists the pairing states; each @Json name equals its value, so the JSON text and toString give
 * the same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class PairingStateInfo(val value: String) {
    @Json(name = "INITIATED") INITIATED("INITIATED"),
    @Json(name = "PAIRED") PAIRED("PAIRED"),
    @Json(name = "CANCELLED") CANCELLED("CANCELLED"),
    @Json(name = "EXPIRED") EXPIRED("EXPIRED");

    override fun toString() = value

    companion object
}
