/*
 * Holds the details of one order as an immutable record that Moshi fills from JSON, matching each
 * property to the key named in its @Json annotation. The record has no logic of its own. Decoding
 * goes through the adapter that Moshi's code generator builds for the class, and callers then read
 * the properties directly. Amounts arrive as BigDecimal, times as OffsetDateTime or LocalDate, and
 * identifiers as UUID. Nested values such as names, coupons and entry lists are decoded by the
 * adapters of their own types. Only ctlModTs, ctlCreTs and orderUuid are required; every other
 * property is nullable and has a default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * With generateAdapter, the adapter is generated at compile time rather than built by reflection,
 * and it throws a JsonDataException when any of the three required keys is missing or null. An
 * absent key takes the constructor default, so a missing voucherType becomes NONE and a missing
 * p2pHasPicture becomes false, while an explicit null stays null. The JSON key entries fills
 * propertyEntries. The Moshi instance needs adapters for OffsetDateTime, LocalDate, UUID and
 * BigDecimal, which Moshi does not supply itself.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailResponseInfo(
    @Json(name = "ctlModTs")
    val ctlModTs: OffsetDateTime,
    @Json(name = "ctlCreTs")
    val ctlCreTs: OffsetDateTime,
    @Json(name = "orderUuid")
    val orderUuid: UUID,
    @Json(name = "groupUuid")
    val groupUuid: UUID? = null,
    @Json(name = "failureReason")
    val failureReason: String? = null,
    @Json(name = "sndPhaseTs")
    val sndPhaseTs: OffsetDateTime? = null,
    @Json(name = "requestedAmount")
    val requestedAmount: BigDecimal? = null,
    @Json(name = "authorizedAmount")
    val authorizedAmount: BigDecimal? = null,
    @Json(name = "paidAmount")
    val paidAmount: BigDecimal? = null,
    @Json(name = "discount")
    val discount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "financialAccountId")
    val financialAccountId: String? = null,
    @Json(name = "merchantName")
    val merchantName: String? = null,
    @Json(name = "merchantBranchName")
    val merchantBranchName: String? = null,
    @Json(name = "merchantLogoUuid")
    val merchantLogoUuid: UUID? = null,
    @Json(name = "merchantConfirmation")
    val merchantConfirmation: Boolean? = null,
    @Json(name = "paymentAuthorizationType")
    val paymentAuthorizationType: PaymentAuthorizationTypeInfo? = PaymentAuthorizationTypeInfo.UNDEFINED,
    @Json(name = "merchantTransactionReference")
    val merchantTransactionReference: String? = null,
    @Json(name = "orderType")
    val orderType: OrderTypeInfo? = null,
    @Json(name = "orderState")
    val orderState: OrderStateInfo? = null,
    @Json(name = "transactionSide")
    val transactionSide: TransactionSideInfo? = null,
    @Json(name = "p2pHasPicture")
    val p2pHasPicture: Boolean? = false,
    @Json(name = "p2pHasGiftWrapping")
    val p2pHasGiftWrapping: Boolean? = false,
    @Json(name = "p2pGiftIsUnboxed")
    val p2pGiftIsUnboxed: Boolean? = false,
    @Json(name = "p2pSenderMobileNr")
    val p2pSenderMobileNr: String? = null,
    @Json(name = "p2pRecipientMobileNr")
    val p2pRecipientMobileNr: String? = null,
    @Json(name = "p2pInitiateMessage")
    val p2pInitiateMessage: String? = null,
    @Json(name = "p2pInitiateContentReference")
    val p2pInitiateContentReference: ContentReferenceInfo? = null,
    @Json(name = "p2pReplyMessage")
    val p2pReplyMessage: String? = null,
    @Json(name = "p2pOrderWasResent")
    val p2pOrderWasResent: Boolean? = null,
    @Json(name = "voucherType")
    val voucherType: VoucherTypeInfo? = VoucherTypeInfo.NONE,
    @Json(name = "uofTransactionType")
    val uofTransactionType: UofTransactionTypeInfo? = UofTransactionTypeInfo.UNDEFINED,
    @Json(name = "creditProviderName")
    val creditProviderName: String? = null,
    @Json(name = "bnplPurchaseOrderUuid")
    val bnplPurchaseOrderUuid: UUID? = null,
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
    val bnplUofActivationLink: String? = null,
)
