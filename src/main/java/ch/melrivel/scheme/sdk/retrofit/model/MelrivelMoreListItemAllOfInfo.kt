/*
 * Holds optional description text, null by default, read and written by Moshi under description.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelrivelMoreListItemAllOfInfo(
    @Json(name = "description")
    val description: String? = null
)
