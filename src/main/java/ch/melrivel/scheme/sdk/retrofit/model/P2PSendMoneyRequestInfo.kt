/*
 * Request body for sending money between people, mapped to JSON through a Moshi adapter generated
 * from the annotation. The first seven fields are required, and the last five default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PSendMoneyRequestInfo(
    @Json(name = "amount") val amount: CurrencyAmountInfo,
    @Json(name = "reservationDate") val reservationDate: String,
    @Json(name = "orderUuid") val orderUuid: UUID,
    @Json(name = "signature") val signature: String,
    @Json(name = "certificateFingerprint") val certificateFingerprint: String,

    @Json(name = "moneyReceiverMobileNumber") val moneyReceiverMobileNumber: String,
    @Json(name = "sendMoneyEvenIfCustomerUnknown") val sendMoneyEvenIfCustomerUnknown: Boolean,

    @Json(name = "financialAccountId") val financialAccountId: String? = null,
    @Json(name = "message") val message: String? = null,

    @Json(name = "moneySender") val moneySender: NameInfo? = null,
    @Json(name = "moneyReceiver") val moneyReceiver: NameInfo? = null,
    @Json(name = "p2pAttachment") val p2pAttachment: P2PAttachmentInfo? = null
)
