/*
 * Holds coupon data in which only the content UUID and the message type are required. Every other
 * field defaults to null, so JSON without those keys still parses. The amounts use BigDecimal and
 * the validity date uses LocalDate.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CouponDataFromSASInfo(
    @Json(name = "contentId") val contentId: UUID,
    @Json(name = "messageType") val messageType: SASMessageTypeInfo,
    @Json(name = "messageId") val messageId: UUID? = null,
    @Json(name = "messageTypeId") val messageTypeId: String? = null,
    @Json(name = "stampTotalRequired") val stampTotalRequired: Int? = null,
    @Json(name = "stampCurrent") val stampCurrent: Int? = null,
    @Json(name = "stampCollectedInTransaction") val stampCollectedInTransaction: Int? = null,
    @Json(name = "couponDiscount") val couponDiscount: BigDecimal? = null,
    @Json(name = "individualDiscount") val individualDiscount: BigDecimal? = null,
    @Json(name = "messageValidDate") val messageValidDate: LocalDate? = null
)
