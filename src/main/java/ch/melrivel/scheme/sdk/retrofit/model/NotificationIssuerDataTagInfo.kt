/*
 * Notification tag values, each read, written and printed by its exact uppercase name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
enum class NotificationIssuerDataTagInfo(val value: String) {
    @Json(name = "ALERT") ALERT("ALERT"),
    @Json(name = "RESEND_EMAIL") RESEND_EMAIL("RESEND_EMAIL");

    override fun toString() = value

    companion object
}
