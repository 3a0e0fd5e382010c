/*
 * Two-valued account check result whose JSON names match its value strings, with toString
 * returning that wire value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 * Result of the AccountCheck
 *
 * Values: KNOWN,UNKNOWN
 */
@Suppress("EnumEntryName", "UNUSED")
enum class AccountCheckResultInfo(val value: String) {

    @Json(name = "KNOWN")
    KNOWN("KNOWN"),

    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): String = value

    companion object
}
