/*
 * Request body carrying one required string, written to JSON under the key tan.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerifyPhoneNumberRequestInfo(
    @Json(name = "tan")
    public val tan: String,
)
