/*
 * Holds an optional list of merchant loyalty responses, mapped to the JSON field
 * "merchantLoyalties".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyInformationListResponseInfo(

    @Json(name = "merchantLoyalties")
    val merchantLoyalties: List<MerchantLoyaltyResponseInfo>? = null

)
