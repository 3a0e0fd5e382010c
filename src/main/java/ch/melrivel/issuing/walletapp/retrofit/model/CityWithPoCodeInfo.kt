package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * City with assigned postal code.
 */
@JsonClass(generateAdapter = true)
data class CityWithPoCodeInfo(
    @Json(name = "city")
    val city: String,

    @Json(name = "poCode")
    val poCode: String
)
