/*
 * Turns one JSON entry of an order overview into an immutable Kotlin value. A Moshi adapter built
 * at compile time does the conversion, and each property is read from the JSON key named in its
 * @Json annotation. Only ctlModTs, ctlCreTs and orderUuid are non-null and have no default, so
 * every entry must carry them. Every other field may be absent. Moshi has no built-in adapters for
 * OffsetDateTime, BigDecimal or UUID, so the Moshi instance that parses this class must supply
 * them.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID

/**
 * When a key is missing, the generated adapter uses the constructor default. An absent voucherType
 * becomes VoucherTypeInfo.NONE, an absent paymentAuthorizationType becomes UNDEFINED, and an
 * absent p2pHasPicture becomes false. A key that is present with a JSON null gives null, even
 * where the default is not null. If ctlModTs, ctlCreTs or orderUuid is missing or null, parsing
 * fails with a JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class OrderOverviewEntryResponseInfo(

    @Json(name = "ctlModTs") val ctlModTs: OffsetDateTime,

    @Json(name = "ctlCreTs") val ctlCreTs: OffsetDateTime,

    @Json(name = "orderUuid") val orderUuid: UUID,

    @Json(name = "groupUuid") val groupUuid: UUID? = null,

    @Json(name = "failureReason") val failureReason: String? = null,

    @Json(name = "sndPhaseTs") val sndPhaseTs: OffsetDateTime? = null,

    @Json(name = "requestedAmount") val requestedAmount: BigDecimal? = null,

    @Json(name = "authorizedAmount") val authorizedAmount: BigDecimal? = null,

    @Json(name = "paidAmount") val paidAmount: BigDecimal? = null,

    @Json(name = "discount") val discount: BigDecimal? = null,

    @Json(name = "currency") val currency: String? = null,

    @Json(name = "financialAccountId") val financialAccountId: String? = null,

    @Json(name = "merchantName") val merchantName: String? = null,

    @Json(name = "merchantBranchName") val merchantBranchName: String? = null,

    @Json(name = "merchantLogoUuid") val merchantLogoUuid: UUID? = null,

    @Json(name = "merchantConfirmation") val merchantConfirmation: Boolean? = null,

    @Json(name = "paymentAuthorizationType") val paymentAuthorizationType: PaymentAuthorizationTypeInfo? = PaymentAuthorizationTypeInfo.UNDEFINED,

    @Json(name = "merchantTransactionReference") val merchantTransactionReference: String? = null,

    @Json(name = "orderType") val orderType: OrderTypeInfo? = null,

    @Json(name = "orderState") val orderState: OrderStateInfo? = null,

    @Json(name = "transactionSide") val transactionSide: TransactionSideInfo? = null,

    @Json(name = "p2pHasPicture") val p2pHasPicture: Boolean? = false,

    @Json(name = "p2pHasGiftWrapping") val p2pHasGiftWrapping: Boolean? = false,

    @Json(name = "p2pGiftIsUnboxed") val p2pGiftIsUnboxed: Boolean? = false,

    @Json(name = "p2pSenderMobileNr") val p2pSenderMobileNr: String? = null,

    @Json(name = "p2pRecipientMobileNr") val p2pRecipientMobileNr: String? = null,

    @Json(name = "p2pInitiateMessage") val p2pInitiateMessage: String? = null,

    @Json(name = "p2pInitiateContentReference") val p2pInitiateContentReference: ContentReferenceInfo? = null,

    @Json(name = "p2pReplyMessage") val p2pReplyMessage: String? = null,

    @Json(name = "p2pOrderWasResent") val p2pOrderWasResent: Boolean? = null,

    @Json(name = "voucherType") val voucherType: VoucherTypeInfo? = VoucherTypeInfo.NONE,

    @Json(name = "uofTransactionType") val uofTransactionType: UofTransactionTypeInfo? = UofTransactionTypeInfo.UNDEFINED,

    @Json(name = "creditProviderName") val creditProviderName: String? = null,

    @Json(name = "bnplPurchaseOrderUuid") val bnplPurchaseOrderUuid: UUID? = null,
)
