/*
 * Holds a private customer's personal and address data for JSON exchange through Moshi. Only
 * birthday is required; every other property is nullable and defaults to null, so partial data
 * still constructs.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class PrivateCustomerRequestInfo(
    @Json(name = "birthday")
    val birthday: LocalDate,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "countryCode")
    val countryCode: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "houseNr")
    val houseNr: String? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "nationality")
    val nationality: String? = null,
    @Json(name = "poCode")
    val poCode: String? = null,
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "agbVersion")
    val agbVersion: Int? = null,
)
