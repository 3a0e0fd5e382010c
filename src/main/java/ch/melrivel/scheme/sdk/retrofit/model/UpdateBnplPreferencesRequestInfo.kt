/*
 * Holds one required BnplPreferencesInfo value, serialized by Moshi under the JSON key
 * bnplPreferences.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBnplPreferencesRequestInfo(

    @Json(name = "bnplPreferences")
    val bnplPreferences: BnplPreferencesInfo,
)
