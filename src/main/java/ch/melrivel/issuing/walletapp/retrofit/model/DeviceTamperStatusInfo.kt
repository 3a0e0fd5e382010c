/*
 * Tamper states as Moshi enum values, using the @Json names; toString returns the same string as
 * value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class DeviceTamperStatusInfo(val value: String) {
    @Json(name = "DEVICE_TAMPERED") DEVICE_TAMPERED("DEVICE_TAMPERED"),
    @Json(name = "APPLICATION_TAMPERED") APPLICATION_TAMPERED("APPLICATION_TAMPERED");

    override fun toString(): String = value

    companion object
}
