/*
 * Notification type values; Moshi reads and writes each one by its uppercase name, which toString
 * also returns.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
enum class NotificationIssuerDataTypeInfo(val value: String) {
    @Json(name = "SCHEME") SCHEME("SCHEME"),
    @Json(name = "INFO") INFO("INFO"),
    @Json(name = "SYSTEM") SYSTEM("SYSTEM");

    override fun toString() = value

    companion object
}
