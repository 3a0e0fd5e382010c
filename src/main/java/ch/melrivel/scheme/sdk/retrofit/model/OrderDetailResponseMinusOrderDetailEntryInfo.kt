/*
 * Holds one order-detail entry as exchanged in JSON: a required ctlCreTs timestamp and five
 * optional fields.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * ctlCreTs is the only parameter without a default; the others default to null.
 */
@Suppress("unused")
@JsonClass(generateAdapter = true)
data class OrderDetailResponseMinusOrderDetailEntryInfo(
    @Json(name = "ctlCreTs")
    val ctlCreTs: OffsetDateTime,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "transactionLabelType")
    val transactionLabelType: String? = null,
    @Json(name = "callerIsSource")
    val callerIsSource: Boolean? = null,
    @Json(name = "text")
    val text: String? = null,
)
