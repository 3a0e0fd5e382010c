/*
 * Lists file resolution variants that Moshi maps to JSON strings identical to each constant's
 * name, with the same string kept in value for use outside JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class FileResolutionTypeInfo(val value: kotlin.String) {

    @Json(name = "BASE")
    BASE("BASE"),

    @Json(name = "MDPI")
    MDPI("MDPI"),

    @Json(name = "HDPI")
    HDPI("HDPI"),

    @Json(name = "XHDPI")
    XHDPI("XHDPI"),

    @Json(name = "XXHDPI")
    XXHDPI("XXHDPI"),

    @Json(name = "XXXHDPI")
    XXXHDPI("XXXHDPI"),

    @Json(name = "STOREFINDER")
    STOREFINDER("STOREFINDER"),

    @Json(name = "ORIGINAL")
    ORIGINAL("ORIGINAL"),

    @Json(name = "SCALE_FACTOR_2X")
    SCALE_FACTOR_2X("SCALE_FACTOR_2X"),

    @Json(name = "SCALE_FACTOR_3X")
    SCALE_FACTOR_3X("SCALE_FACTOR_3X");

    /**
     * Returns value, the same string Moshi reads and writes for this constant.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
