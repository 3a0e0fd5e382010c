package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 * identification type
 *
 * Values: FULL,NAME
 */

@Suppress("EnumEntryName")
enum class IdentificationTypeInfo(val value: kotlin.String) {

    /**
     * Only FULL and NAME are known; any other string from the server fails to parse.
     */
    @Json(name = "FULL") FULL("FULL"),
    @Json(name = "NAME") NAME("NAME");

    /**
     * Returns the serialized value instead of the enum entry name.
     */
    override fun toString(): kotlin.String = value

    companion object

}
