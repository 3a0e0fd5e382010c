/*
 * Holds a required requested amount plus an optional sender mobile number and sender name, each
 * optional one defaulting to null, converted to and from JSON by a generated Moshi adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P2PRequestMoneyBaseTypeInfo(

    @Json(name = "requestedAmount")
    val requestedAmount: CurrencyAmountInfo,

    @Json(name = "moneySenderMobileNumber")
    val moneySenderMobileNumber: String? = null,

    @Json(name = "moneySender")
    val moneySender: NameInfo? = null

)
