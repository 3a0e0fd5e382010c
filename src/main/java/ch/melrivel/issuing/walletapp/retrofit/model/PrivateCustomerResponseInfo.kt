package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Customer data of a private customer.
 *
 * @param agbVersion The version of the general terms and conditions (GTCs).
 * @param birthday The customer's birthday.
 * @param clientCategory The category of the customer.
 * @param firstName The first names of the customer.
 * @param identificationState The identification state of the customer
 * @param language Language of customer.
 * @param lastName The last name of the customer.
 * @param nationality The nationality of the customer.
 * @param trackingEnabled The tracking setting of the customer.
 */


@JsonClass(generateAdapter = true)
data class PrivateCustomerResponseInfo (
    @Json(name = "birthday")
    val birthday: LocalDate,
    @Json(name = "city")
    val city: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "nationality")
    val nationality: String,
    @Json(name = "poCode")
    val poCode: String,
    @Json(name = "street")
    val street: String,
    @Json(name = "trackingEnabled")
    val trackingEnabled: TrackingEnabledInfo,
    /* The version of the general terms and conditions (GTCs). */
    @Json(name = "agbVersion")
    val agbVersion: kotlin.Int? = null,
    /* The category of the customer. */
    @Json(name = "clientCategory")
    val clientCategory: ClientCategoryInfo? = null,
    @Json(name = "email")
    val email: kotlin.String? = null,
    @Json(name = "houseNr")
    val houseNr: kotlin.String? = null,
    @Json(name = "identificationState")
    val identificationState: IdentificationStateInfo? = null,
    /* Language of customer. */
    @Json(name = "language")
    val language: kotlin.String? = null,
    @Json(name = "securityData")
    val securityData: SecurityDataResponseInfo? = null
)
