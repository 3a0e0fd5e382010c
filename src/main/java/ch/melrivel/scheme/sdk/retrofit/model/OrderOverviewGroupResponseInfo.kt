/*
 * Holds one group of an order overview: its creation timestamp, group UUID, and total and
 * initiator amounts, all non-null, mapped to JSON keys of the same names.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
data class OrderOverviewGroupResponseInfo(
        @Json(name = "ctlCreTs")
        val ctlCreTs: OffsetDateTime,
        @Json(name = "groupUuid")
        val groupUuid: UUID,
        @Json(name = "totalAmount")
        val totalAmount: CurrencyAmountInfo,
        @Json(name = "initiatorAmount")
        val initiatorAmount: CurrencyAmountInfo
)
