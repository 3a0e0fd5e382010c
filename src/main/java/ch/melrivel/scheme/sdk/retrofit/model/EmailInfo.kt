/*
 * Wraps one required email string, read and written under the key value.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailInfo(

    @Json(name = "value") val value: String
)
