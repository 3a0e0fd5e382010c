/*
 * Pairs LsvDataRequestInfo with PrivateCustomerRequestInfo under the JSON names bankConnection and
 * customer; both are required and non-null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankConnectionRequestInfo(
    @Json(name = "bankConnection")
    val bankConnection: LsvDataRequestInfo,
    @Json(name = "customer")
    val customer: PrivateCustomerRequestInfo
)
