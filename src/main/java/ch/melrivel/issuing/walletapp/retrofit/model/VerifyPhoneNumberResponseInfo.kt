/*
 * Holds the parsed response to a phone number check, made of one required account check result.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPhoneNumberResponseInfo(
        @Json(name ="accountCheckResult") val accountCheckResult: AccountCheckResultInfo
)
