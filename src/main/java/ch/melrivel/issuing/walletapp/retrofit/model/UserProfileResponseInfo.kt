/*
 * Holds a user's profile as nine non-null fields, each under a JSON key of the same name.
 * UserProfileResponseInfoJsonAdapter rejects any of them being null or absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class UserProfileResponseInfo(
    @Json(name = "firstName")
    public val firstName: String,
    @Json(name = "lastName")
    public val lastName: String,
    @Json(name = "dateOfBirth")
    public val dateOfBirth: LocalDate,
    @Json(name = "streetNameAndNumber")
    public val streetNameAndNumber: String,
    @Json(name = "postalCode")
    public val postalCode: String,
    @Json(name = "city")
    public val city: String,
    @Json(name = "countryCode")
    public val countryCode: String,
    @Json(name = "phoneNumber")
    public val phoneNumber: String,
    @Json(name = "issuerName")
    public val issuerName: String,
)
