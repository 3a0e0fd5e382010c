/*
 * Lists the security PIN states as JSON strings, and toString returns each constant's wire value
 * rather than its name.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class SecurityPinStatusInfo(val value: kotlin.String) {
    @Json(name = "NONE")
    NONE("NONE"),

    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),

    @Json(name = "CHANGE")
    CHANGE("CHANGE"),

    @Json(name = "LOCKED")
    LOCKED("LOCKED");

    override fun toString(): String = value

    companion object
}
