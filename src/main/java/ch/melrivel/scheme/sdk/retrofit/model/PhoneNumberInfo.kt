/*
 * Wraps a phone number as a single required string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberInfo(@Json(name = "value") val value: String)
