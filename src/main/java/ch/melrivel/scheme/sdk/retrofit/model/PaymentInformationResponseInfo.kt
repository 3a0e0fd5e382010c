/*
 * Describes the payment-information payload that Moshi reads from JSON: a payment status, two
 * required flags, and optional order, merchant, amount, coupon, receipt and error details. Only
 * status, couponsPossible and shouldRedirectToReceiptUrl have no default. A response that lacks
 * any of these three, or holds null for one, fails to parse. Every other key may be absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PaymentInformationResponseInfo(
    @Json(name = "status")
    val status: PaymentInformationResponseStateInfo,
    @Json(name = "couponsPossible")
    val couponsPossible: Boolean,
    @Json(name = "shouldRedirectToReceiptUrl")
    val shouldRedirectToReceiptUrl: Boolean,
    @Json(name = "pairingUuid")
    val pairingUuid: UUID? = null,
    @Json(name = "orderUuid")
    val orderUuid: UUID? = null,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "availableAmount")
    val availableAmount: BigDecimal? = null,
    @Json(name = "availableAmountCurrency")
    val availableAmountCurrency: String? = null,
    @Json(name = "paymentPossible")
    val paymentPossible: String? = null,
    @Json(name = "pinlessPaymentAllowed")
    val pinlessPaymentAllowed: Boolean? = null,
    @Json(name = "confirmationNeeded")
    val confirmationNeeded: Boolean? = null,
    @Json(name = "beaconId")
    val beaconId: String? = null,
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "merchantUuid")
    val merchantUuid: UUID? = null,
    @Json(name = "merchantName")
    val merchantName: String? = null,
    @Json(name = "merchantLogoUuid")
    val merchantLogoUuid: UUID? = null,
    @Json(name = "orderType")
    val orderType: OrderTypeInfo? = null,
    @Json(name = "merchantConfirmation")
    val merchantConfirmation: Boolean? = null,
    @Json(name = "paymentAuthorizationType")
    val paymentAuthorizationType: PaymentAuthorizationTypeInfo? = PaymentAuthorizationTypeInfo.UNDEFINED,
    @Json(name = "terminalExtId")
    val terminalExtId: String? = null,
    @Json(name = "branchName")
    val branchName: String? = null,
    @Json(name = "merchantLoyalties")
    val merchantLoyalties: List<MerchantLoyaltyResponseInfo>? = null,
    @Json(name = "couponsToBeRedeemed")
    val couponsToBeRedeemed: List<CouponDataFromSASInfo>? = null,
    @Json(name = "startingOrigin")
    val startingOrigin: StartingOriginInfo? = null,
    @Json(name = "errorCode")
    val errorCode: String? = null,
    @Json(name = "errorText")
    val errorText: String? = null,
    @Json(name = "receiptUrl")
    val receiptUrl: String? = null,
    @Json(name = "receiptButtonText")
    val receiptButtonText: String? = null,
    @Json(name = "bnplPaymentInfo")
    val bnplPaymentInfo: BnplPaymentInfoInfo? = null
)
