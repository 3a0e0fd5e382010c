/*
 * Describes the optional parts of a money request: an order UUID, a
 * requestMoneyEvenIfCustomerUnknown flag, a receiver name, a message and an attachment. Each is
 * nullable with a null default and is mapped to JSON by a generated Moshi adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PRequestMoneyRequestAllOfInfo(

    @Json(name = "orderUuid")
    val orderUuid: UUID? = null,

    @Json(name = "requestMoneyEvenIfCustomerUnknown")
    val requestMoneyEvenIfCustomerUnknown: Boolean? = null,

    @Json(name = "moneyReceiver")
    val moneyReceiver: NameInfo? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "p2pAttachment")
    val p2pAttachment: P2PAttachmentInfo? = null

)
