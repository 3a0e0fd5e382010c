package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

/**
 * Phone number and personal attributes of the user sent for an account check.
 */
@JsonClass(generateAdapter = true)
data class AccountCheckWithAttributesRequestInfo(

    @Json(name = "phoneNumber")
    val phoneNumber: String,

    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "dateOfBirth")
    val dateOfBirth: LocalDate,

    @Json(name = "nationality")
    val nationality: String
)
