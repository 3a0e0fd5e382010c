/*
 * Maps the JSON strings DARK and LIGHT to theme constants; toString returns the wire string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Values: DARK, LIGHT
 */
enum class LoyaltyProgramTitleThemeInfo(val value: kotlin.String) {

    @Json(name = "DARK")
    DARK("DARK"),

    @Json(name = "LIGHT")
    LIGHT("LIGHT");

    override fun toString(): String = value

    companion object
}
