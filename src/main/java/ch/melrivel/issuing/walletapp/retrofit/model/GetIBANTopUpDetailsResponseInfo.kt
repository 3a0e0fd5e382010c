/*
 * Carries three required strings, recipient IBAN, reference and recipient address, which Moshi's
 * generated adapter maps to JSON members of the same names.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetIBANTopUpDetailsResponseInfo (

    @Json(name = "recipientIban")
    val recipientIban: kotlin.String,

    @Json(name = "reference")
    val reference: kotlin.String,

    @Json(name = "recipientAddress")
    val recipientAddress: kotlin.String
)
