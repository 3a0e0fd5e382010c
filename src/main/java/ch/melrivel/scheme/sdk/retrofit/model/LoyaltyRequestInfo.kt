/*
 * Holds four optional loyalty request fields, each defaulting to null, so an empty JSON object
 * decodes to an instance with every property null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyRequestInfo(

    @Json(name = "passcode")
    val passcode: kotlin.String? = null,

    @Json(name = "programNumber")
    val programNumber: kotlin.String? = null,

    @Json(name = "validThru")
    val validThru: kotlin.String? = null,

    @Json(name = "status")
    val status: LoyaltySubscriptionStatusInfo? = null

)
