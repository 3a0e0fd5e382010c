/*
 * Request body carrying an optional mobile number, which is null when not supplied.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileNumberVerificationRequestInfo(
    @Json(name = "mobileNumber")
    val mobileNumber: String? = null,
)
