/*
 * Holds an optional name and value string pair, mapped to JSON through Moshi codegen.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringValuePlaceholderInfo(
    @Json(name = "name") val name: String? = null,
    @Json(name = "value") val value: String? = null
)
