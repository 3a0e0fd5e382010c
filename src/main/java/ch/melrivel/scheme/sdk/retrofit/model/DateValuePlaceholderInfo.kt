/*
 * Holds a date placeholder exchanged as JSON. Every field is nullable and defaults to null, so a
 * payload missing any key still parses.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateValuePlaceholderInfo(

    @Json(name = "name") val name: String? = null,

    @Json(name = "value") val value: Long? = null,

    @Json(name = "dateStyle") val dateStyle: DateValuePlaceholderDateStyleInfo? = null,

    @Json(name = "timeStyle") val timeStyle: DateValuePlaceholderTimeStyleInfo? = null
)
