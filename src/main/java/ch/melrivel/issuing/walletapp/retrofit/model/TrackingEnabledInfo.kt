/*
 * Tracking consent state as JSON strings; toString returns the wire value, and UNKNOWN covers
 * undetermined consent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class TrackingEnabledInfo(val value: kotlin.String) {
    @Json(name = "YES")
    YES("YES"),

    @Json(name = "NO")
    NO("NO"),

    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): String = value

    companion object
}
