/*
 * Holds the service version, returned as a JSON object with one required string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoResponseInfo(
    @Json(name = "version")
    val version: kotlin.String
)
