/*
 * Result codes TW_B_SUCCESS and TW_B_ERROR; each constant's JSON name and toString text are the
 * same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("unused")
enum class AppLinkResultInfo(val value: kotlin.String) {
    @Json(name = "TW_B_SUCCESS") SUCCESS("TW_B_SUCCESS"),
    @Json(name = "TW_B_ERROR") ERROR("TW_B_ERROR");

    override fun toString() = value

    /**
     * Companion objects
     */
    companion object;
}
