/*
 * Holds an order UUID and an order state, both required, which a generated Moshi adapter converts
 * to and from JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PAcceptRequestMoneyResponseInfo (
    @Json(name = "orderUuid")
    val orderUuid: UUID,

    @Json(name = "orderState")
    val orderState: OrderStateInfo
)
