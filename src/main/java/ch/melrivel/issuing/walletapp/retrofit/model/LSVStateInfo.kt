/*
 * Five states that Moshi reads and writes by their @Json names; each entry's value repeats that
 * string and toString returns it, so the enum prints in its wire form.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 *
 *
 * Values: NOT_INITIATED,PROCESSING,CANCELLED,RELEASED,INVALID
 */

@Suppress("EnumEntryName")
enum class LSVStateInfo(val value: kotlin.String) {

    @Json(name = "NOT_INITIATED") NOT_INITIATED("NOT_INITIATED"),
    @Json(name = "PROCESSING") PROCESSING("PROCESSING"),
    @Json(name = "CANCELLED") CANCELLED("CANCELLED"),
    @Json(name = "RELEASED") RELEASED("RELEASED"),
    @Json(name = "INVALID") INVALID("INVALID");

    /**
     * Returns the serialized value instead of the enum entry name.
     */
    override fun toString(): kotlin.String = value

    companion object

}
