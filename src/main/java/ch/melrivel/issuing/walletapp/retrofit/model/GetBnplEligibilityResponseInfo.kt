package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response wrapper for the eligibility status of a BNPL instrument.
 *
 * @param eligible Identifies if the instrument is eligible for a BNPL instrument.
 */

@JsonClass(generateAdapter = true)
data class GetBnplEligibilityResponseInfo (

    @Json(name = "eligible")
    val eligible: kotlin.Boolean
)
