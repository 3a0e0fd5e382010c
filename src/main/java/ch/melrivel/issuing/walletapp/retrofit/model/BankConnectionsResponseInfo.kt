/*
 * Holds an optional bank connection and customer, both defaulting to null when absent from the
 * JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankConnectionsResponseInfo(
    @Json(name = "bankConnection")
    val bankConnection: BankConnectionDataResponseInfo? = null,
    @Json(name = "customer")
    val customer: PrivateCustomerResponseInfo? = null
)
