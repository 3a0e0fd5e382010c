/*
 * Models an error body parsed from JSON. messageKey is required, while title, message and reason
 * may be absent and default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseInfo(
    @Json(name = "messageKey")
    val messageKey: String,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "reason")
    val reason: String? = null
)
