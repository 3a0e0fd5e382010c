/*
 * Carries the body of a peer-to-peer money request, where the amount, order UUID and
 * unknown-customer flag are required, and the sender number, both names, message and attachment
 * default to null when absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PRequestMoneyRequestInfo(
    @Json(name = "requestedAmount")
    val requestedAmount: CurrencyAmountInfo,
    @Json(name = "orderUuid")
    val orderUuid: UUID,
    @Json(name = "requestMoneyEvenIfCustomerUnknown")
    val requestMoneyEvenIfCustomerUnknown: Boolean,
    @Json(name = "moneySenderMobileNumber")
    val moneySenderMobileNumber: String? = null,
    @Json(name = "moneySender")
    val moneySender: NameInfo? = null,
    @Json(name = "moneyReceiver")
    val moneyReceiver: NameInfo? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "p2pAttachment")
    val p2pAttachment: P2PAttachmentInfo? = null,
)
