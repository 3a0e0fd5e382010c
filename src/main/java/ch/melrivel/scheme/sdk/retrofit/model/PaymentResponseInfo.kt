/*
 * Holds the decoded payment response: a required status plus seven optional fields that default to
 * null, so only status must be present in the JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Because generateAdapter is true, Moshi serializes this class with PaymentResponseInfoJsonAdapter
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class PaymentResponseInfo(
    @Json(name = "status")
    val status: PaymentInformationResponseStateInfo,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "confirmationNeeded")
    val confirmationNeeded: Boolean? = null,
    @Json(name = "startingOrigin")
    val startingOrigin: StartingOriginInfo? = null,
    @Json(name = "couponsToBeRedeemed")
    val couponsToBeRedeemed: List<CouponDataFromSASInfo>? = null,
    @Json(name = "couponsPossible")
    val couponsPossible: Boolean? = null,
    @Json(name = "orderType")
    val orderType: OrderTypeInfo? = null
)
