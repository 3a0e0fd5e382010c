/*
 * Result of a P2P send-money call, read from JSON via Moshi; customerIsUnknownSendSMS is optional
 * and defaults to null when absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PSendMoneyResponseInfo(
    @Json(name = "orderUuid")
    val orderUuid: UUID,
    @Json(name = "orderState")
    val orderState: OrderStateInfo,
    @Json(name = "customerIsUnknownSendSMS")
    val customerIsUnknownSendSMS: Boolean? = null
)
