/*
 * Response wrapping the required order state, read from the JSON key orderState.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileNumberUpdateResponseInfo(
    @Json(name = "orderState")
    val orderState: OrderStateInfo,
)
