/*
 * Response that pairs a payment initiation with a UOF registration; mandatoryUofRegistration falls
 * back to true when the JSON leaves it out.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CombinedPaymentUofResponseInfo(
    @Json(name = "mandatoryUofRegistration")
    val mandatoryUofRegistration: Boolean = true,

    @Json(name = "initiatePayment")
    val initiatePayment: PaymentInformationResponseInfo,

    @Json(name = "uofRegistration")
    val uofRegistration: UofRegistrationResponseInfo
)
