/*
 * Groups optional extra fields of an order detail response; every property is nullable with a null
 * default, so any subset may be present, and each coupons element is read as
 * OrderDetailCouponInfo.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The JSON key "entries" maps to propertyEntries, so renaming the Kotlin property leaves the wire
 * name unchanged.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailResponseAllOfInfo (

    @Json(name = "iban")
    val iban: String? = null,

    @Json(name = "p2pSenderName")
    val p2pSenderName: NameInfo? = null,

    @Json(name = "p2pReceiverName")
    val p2pReceiverName: NameInfo? = null,

    @Json(name = "entries")
    val propertyEntries: List<OrderDetailResponseMinusOrderDetailEntryInfo>? = null,

    @Json(name = "coupons")
    val coupons: List<OrderDetailCouponInfo>? = null,

    @Json(name = "orderDetailsUrl")
    val orderDetailsUrl: String? = null,

    @Json(name = "statusPendingUntilDate")
    val statusPendingUntilDate: LocalDate? = null,

    @Json(name = "bnplPurchaseLink")
    val bnplPurchaseLink: String? = null,

    @Json(name = "bnplUofActivationLink")
    val bnplUofActivationLink: String? = null

)
