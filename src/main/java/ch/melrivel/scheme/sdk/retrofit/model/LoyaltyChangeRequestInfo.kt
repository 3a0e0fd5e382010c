/*
 * Carries an optional loyalty subscription status, mapped to the JSON field "status".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyChangeRequestInfo(

    @Json(name = "status")
    val status: LoyaltySubscriptionStatusInfo? = null

)
