/*
 * Holds an optional button text and link for a message, each absent by default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageButtonInfo(@Json(name = "text") val text: String? = null,
                             @Json(name = "link") val link: String? = null)
