/*
 * Request body holding one required email field for BNPL personal data.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitBnplPersonalDataRequestInfo(
    @Json(name = "email")
    val email: kotlin.String,
)
