/*
 * Six states that Moshi reads and writes by their @Json names; each entry's value repeats that
 * string and toString returns it, so the enum prints in its serialized form.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 *
 *
 * Values: IDENTIFIED,NOT_IDENTIFIED,PENDING,REVISION,REJECTED,REPLACED
 */

@Suppress("EnumEntryName")
enum class IdentificationStateInfo(val value: kotlin.String) {

    @Json(name = "IDENTIFIED") IDENTIFIED("IDENTIFIED"),
    @Json(name = "NOT_IDENTIFIED") NOT_IDENTIFIED("NOT_IDENTIFIED"),
    @Json(name = "PENDING") PENDING("PENDING"),
    @Json(name = "REVISION") REVISION("REVISION"),
    @Json(name = "REJECTED") REJECTED("REJECTED"),
    @Json(name = "REPLACED") REPLACED("REPLACED");

    /**
     * Returns the serialized value instead of the enum entry name.
     */
    override fun toString(): kotlin.String = value

    /**
     * The empty companion object lets extension functions be declared on
     * IdentificationStateInfo.Companion.
     */
    companion object

}
