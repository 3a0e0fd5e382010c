/*
 * Response holding the order UUID, the remaining retry count and the mobile number; none has a
 * default, so all three must be supplied.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MobileNumberVerificationResponseInfo(
    @Json(name = "orderUuid")
    val orderUuid: UUID,
    @Json(name = "remainingRetries")
    val remainingRetries: Int,
    @Json(name = "mobileNumber")
    val mobileNumber: String,
)
