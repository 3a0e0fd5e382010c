/*
 * Action types for app_action_type; Moshi maps each constant by its Json name, and toString
 * returns that same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("unused")
enum class AppLinkTypeInfo(val value: kotlin.String) {
    @Json(name = "MELRIVEL_PAYMENT") MELRIVEL_PAYMENT("MELRIVEL_PAYMENT"),
    @Json(name = "UOF_REGISTRATION") UOF_REGISTRATION("UOF_REGISTRATION");

    override fun toString() = value

    /**
     * Companion objects
     */
    companion object;
}
