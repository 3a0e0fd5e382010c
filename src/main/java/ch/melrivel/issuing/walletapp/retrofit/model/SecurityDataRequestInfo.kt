/*
 * Security data request body: a confirmation limit amount and currency as strings, plus an
 * optional contact email that defaults to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityDataRequestInfo(
    @Json(name = "confirmLimitAmount")
    val confirmLimitAmount: String,
    @Json(name = "limitsCurrency")
    val limitsCurrency: String,
    @Json(name = "securityContactEmail")
    val securityContactEmail: String? = null
)
