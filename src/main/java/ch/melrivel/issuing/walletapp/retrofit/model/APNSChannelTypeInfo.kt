/*
 * Lists the APNS channel types. Each entry's @Json name and value string are identical, so the
 * JSON text, the value field and toString all agree.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 * Type of a registered APNS device channel.
 *
 * Values: APPSTORE_DISTRIBUTION,ENTERPRISE_DISTRIBUTION,ENTERPRISE_DEVELOPMENT
 */
@Suppress("EnumEntryName", "UNUSED")
enum class APNSChannelTypeInfo(val value: String) {

    @Json(name = "APPSTORE_DISTRIBUTION")
    APPSTORE_DISTRIBUTION("APPSTORE_DISTRIBUTION"),

    @Json(name = "ENTERPRISE_DISTRIBUTION")
    ENTERPRISE_DISTRIBUTION("ENTERPRISE_DISTRIBUTION"),

    @Json(name = "ENTERPRISE_DEVELOPMENT")
    ENTERPRISE_DEVELOPMENT("ENTERPRISE_DEVELOPMENT");

    /**
     * Returns the wire value, which here equals the entry name.
     */
    override fun toString(): String = value

    companion object
}
