/*
 * Models one JSON object with three required properties (group UUID, initiator amount, request
 * list) and three nullable ones that default to null; P2PGroupRequestMoneyRequestInfoJsonAdapter
 * reads and writes it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PGroupRequestMoneyRequestInfo(
    @Json(name = "groupUuid")
    val groupUuid: UUID,
    @Json(name = "initiatorAmount")
    val initiatorAmount: CurrencyAmountInfo,
    @Json(name = "p2pRequests")
    val p2pRequests: List<P2PRequestMoneyBaseTypeInfo>,
    @Json(name = "initiator")
    val initiator: NameInfo? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "p2pAttachment")
    val p2pAttachment: P2PAttachmentInfo? = null
)
