/*
 * Holds the reply to a money request: the order UUID, receiver mobile number, order state and the
 * customerIsUnknownSendSMS flag, all required since none has a default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PRequestMoneyResponseInfo(
    @Json(name = "orderUuid")
    val orderUuid: UUID,
    @Json(name = "receiverMobileNumber")
    val receiverMobileNumber: String,
    @Json(name = "orderState")
    val orderState: OrderStateInfo,
    @Json(name = "customerIsUnknownSendSMS")
    val customerIsUnknownSendSMS: Boolean
)
