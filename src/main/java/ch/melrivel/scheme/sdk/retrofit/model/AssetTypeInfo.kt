/*
 * Four asset kinds whose JSON names equal their constant names; toString returns that string, so
 * ICON prints as ICON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("unused")
enum class AssetTypeInfo(val value: kotlin.String) {
    @Json(name = "ICON") ICON("ICON"),
    @Json(name = "LOGO") LOGO("LOGO"),
    @Json(name = "BANNER") BANNER("BANNER"),
    @Json(name = "TEXT") TEXT("TEXT");

    override fun toString() = value

    /**
     * Companion objects
     */
    companion object;
}
