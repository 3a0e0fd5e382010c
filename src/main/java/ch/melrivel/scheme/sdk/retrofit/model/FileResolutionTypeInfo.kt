package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * FileResolutionTypeInfo model listing the resolution variants of a file.
 */
@Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
enum class FileResolutionTypeInfo(val value: String)  {
    /** Base resolution. */
    @Json(name = "BASE") BASE(value = "BASE"),
    /** Medium density. */
    @Json(name = "MDPI") MDPI(value = "MDPI"),
    /** High density. */
    @Json(name = "HDPI") HDPI(value = "HDPI"),
    /** Extra-high density. */
    @Json(name = "XHDPI") XHDPI(value = "XHDPI"),
    /** Extra-extra-high density. */
    @Json(name = "XXHDPI") XXHDPI(value = "XXHDPI"),
    /** Extra-extra-extra-high density. */
    @Json(name = "XXXHDPI") XXXHDPI(value = "XXXHDPI"),
    /** Store finder resolution. */
    @Json(name = "STOREFINDER") STOREFINDER(value = "STOREFINDER"),
    /** Original size. */
    @Json(name = "ORIGINAL") ORIGINAL(value = "ORIGINAL"),

    /* SCALE FACTOR */
    /** Two times scale factor. */
    @Json(name = "SCALE_FACTOR_2X") SCALE_FACTOR_2X(value = "SCALE_FACTOR_2X"),
    /** Three times scale factor. */
    @Json(name = "SCALE_FACTOR_3X") SCALE_FACTOR_3X(value = "SCALE_FACTOR_3X");

    /**
     * toString returns the wire value, so string conversion yields the same text as the Json name.
     */
    override fun toString(): String = value

    /**
     * The empty companion object gives a place to hang extension functions on the type.
     */
    companion object
}
