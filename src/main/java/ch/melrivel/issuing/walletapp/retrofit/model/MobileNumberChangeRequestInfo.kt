/*
 * Request body carrying an optional mobile number, serialised by the generated Moshi adapter.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileNumberChangeRequestInfo(
    @param:Json(name = "mobileNumber") val mobileNumber: String? = null
)
