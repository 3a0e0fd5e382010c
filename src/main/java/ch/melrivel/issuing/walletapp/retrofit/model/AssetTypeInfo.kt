/*
 * Names the asset kinds; for each constant, the JSON name, the value and the toString result are
 * the same upper-case string.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
enum class AssetTypeInfo(val value: String) {

    @Json(name = "ICON")
    ICON(value = "ICON"),

    @Json(name = "LOGO")
    LOGO(value = "LOGO"),

    @Json(name = "BANNER")
    BANNER(value = "BANNER"),

    @Json(name = "TEXT")
    TEXT(value = "TEXT");

    companion object {}

    override fun toString(): String =
        value
}
