package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A name record in which firstName is required and lastName falls back to null when its key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class NameInfo(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String? = null
)
