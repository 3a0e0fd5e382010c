/*
 * Carries a single required enabled flag, which maps to the JSON key of the same name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BnplPreferencesInfo(
    @Json(name = "enabled") public val enabled: Boolean
)
