/*
 * Holds a postal address as six required strings, each read from and written to a JSON key of the
 * same name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostalAddressInfo(@Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "streetNameAndNumber") val streetNameAndNumber: String,
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "city") val city: String,
    @Json(name = "countryName") val countryName: String
)
