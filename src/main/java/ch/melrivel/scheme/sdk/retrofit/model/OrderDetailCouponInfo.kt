/*
 * Models one coupon of an order detail: contentId is required, while the other eight properties
 * are nullable and default to null when absent from the JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.UUID

/**
 * OrderDetailCouponInfoJsonAdapter mirrors these parameters by position, so adding, removing or
 * reordering one means updating its options, masks and constructor lookup.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailCouponInfo (

    @Json(name = "contentId")
    val contentId: UUID,

    @Json(name = "messageId")
    val messageId: UUID? = null,

    @Json(name = "messageTypeId")
    val messageTypeId: String? = null,

    @Json(name = "couponDiscount")
    val couponDiscount: BigDecimal? = null,

    @Json(name = "individualDiscount")
    val individualDiscount: BigDecimal? = null,

    @Json(name = "couponType")
    val couponType: SASMessageTypeInfo? = null,

    @Json(name = "stampTotalRequired")
    val stampTotalRequired: Int? = null,

    @Json(name = "stampCurrent")
    val stampCurrent: Int? = null,

    @Json(name = "stampCollectedInTransaction")
    val stampCollectedInTransaction: Int? = null

)
