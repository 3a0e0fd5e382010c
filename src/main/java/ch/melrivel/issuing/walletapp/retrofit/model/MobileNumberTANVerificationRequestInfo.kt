/*
 * Request body carrying the single required tan string, serialized under the key tan.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileNumberTANVerificationRequestInfo(
    @Json(name = "tan")
    val tan: String,
)
