/*
 * Holds one order's overview data as mutable, mostly nullable properties, most of them overriding
 * OrderOverviewItem. It also adds four view-level fields and a non-null sortDate. Because the full
 * constructor is private, outside code creates entries only through the six-argument constructor,
 * which leaves every order detail null, and then fills details by assigning the vars. equals and
 * hashCode both cover every property, mutable ones included. So changing a field while the entry
 * sits in a hash-based set or map key changes its hash and can make it unfindable.
 * isP2pDebitOrCredit classifies peer-to-peer orders, and toString lists all fields.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.model.UofTransactionType
import ch.melrivel.scheme.sdk.model.VoucherType

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

/**
 * Primary constructor taking every property. It is private, so only the secondary constructor
 * below can call it. sortDate is the only non-null field besides orderUuid and is a val, so it
 * cannot change after construction.
 */
class OrderOverviewEntry private constructor(
    override var orderUuid: UUID,
    override var failureReason: String?,
    override var currency: String?,
    override var merchantName: String?,
    override var merchantBranchName: String?,
    override var merchantTransactionReference: String?,
    override var p2pHasPicture: Boolean?,
    override var p2pSenderMobileNr: String?,
    override var p2pRecipientMobileNr: String?,
    override var p2pInitiateMessage: String?,
    override var p2pReplyMessage: String?,
    override var p2pOrderWasResent: Boolean?,
    override var isMerchantConfirmation: Boolean?,
    override var p2pHasGiftWrapping: Boolean?,
    override var p2pGiftIsUnboxed: Boolean?,
    override var ctlCreTs: DateTime?,
    override var ctlModTs: DateTime?,
    override var sndPhaseTs: DateTime?,
    override var discount: BigDecimal?,
    override var merchantLogoUuid: UUID?,
    override var voucherType: VoucherType?,
    override var orderType: OrderType?,
    override var orderState: OrderState?,
    override var uofTransactionType: UofTransactionType?,
    override var authorizedAmount: BigDecimal?,
    override var paidAmount: BigDecimal?,
    override var requestedAmount: BigDecimal?,
    override var transactionSide: TransactionSide?,
    override var paymentAuthorizationType: PaymentAuthorizationType?,
    override var orderGroupUuid: UUID?,
    var isOutstanding: Boolean?,
    var isPartOfGroup: Boolean?,
    var p2pDisplayName: String?,
    var isActionNeeded: Boolean?,
    override var creditProviderName: String?,
    override var bnplPurchaseOrderUuid: UUID?,
    val sortDate: DateTime
) : OrderOverviewItem {
    // Builds a sparse entry holding just the order id, the four view flags and sortDate, with
    // every other property set to null. Named arguments make the order of the passed arguments
    // irrelevant. Adding a property to the primary constructor without a default breaks this call
    // until the new property is supplied here.
    constructor(
        orderUuid: UUID,
        isOutstanding: Boolean?,
        isPartOfGroup: Boolean?,
        p2pDisplayName: String?,
        isActionNeeded: Boolean?,
        sortDate: DateTime
    ) : this(
        orderUuid = orderUuid,
        failureReason = null,
        currency = null,
        merchantName = null,
        merchantBranchName = null,
        merchantTransactionReference = null,
        p2pHasPicture = null,
        p2pSenderMobileNr = null,
        p2pRecipientMobileNr = null,
        p2pInitiateMessage = null,
        p2pReplyMessage = null,
        p2pOrderWasResent = null,
        isMerchantConfirmation = null,
        p2pHasGiftWrapping = null,
        p2pGiftIsUnboxed = null,
        ctlCreTs = null,
        ctlModTs = null,
        sndPhaseTs = null,
        discount = null,
        merchantLogoUuid = null,
        voucherType = null,
        orderType = null,
        orderState = null,
        uofTransactionType = null,
        authorizedAmount = null,
        paidAmount = null,
        requestedAmount = null,
        transactionSide = null,
        paymentAuthorizationType = null,
        orderGroupUuid = null,
        p2pDisplayName = p2pDisplayName,
        creditProviderName = null,
        bnplPurchaseOrderUuid = null,
        isPartOfGroup = isPartOfGroup,
        isOutstanding = isOutstanding,
        sortDate = sortDate,
        isActionNeeded = isActionNeeded
    )

    // True only for a send-money order on the debit side or a request-money order on the credit
    // side. For example, P2P_SEND_MONEY with DEBIT gives true, while P2P_SEND_MONEY with CREDIT
    // gives false. A null orderType or transactionSide never matches either branch, so sparse
    // entries return false.
    fun isP2pDebitOrCredit(): Boolean {
        return (orderType == OrderType.P2P_SEND_MONEY && transactionSide == TransactionSide.DEBIT) ||
                (orderType == OrderType.P2P_REQUEST_MONEY && transactionSide == TransactionSide.CREDIT)
    }

    // Compares all 37 properties one by one and returns false at the first mismatch. Two entries
    // are equal only if every nullable field is null in both or equal in both.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. It also makes an entry equal to itself without walking the fields.
        if (this === other) {
            return true
        }
        // The class is final, so this type check cannot mistake a subclass instance. Once it
        // passes, the smart cast lets the checks below read other's properties directly.
        if (other !is OrderOverviewEntry) {
            return false
        }
        if (orderUuid != other.orderUuid) return false
        if (failureReason != other.failureReason) return false
        if (currency != other.currency) return false
        if (merchantName != other.merchantName) return false
        if (merchantBranchName != other.merchantBranchName) return false
        if (merchantTransactionReference != other.merchantTransactionReference) {
            return false
        }
        if (p2pHasPicture != other.p2pHasPicture) return false
        if (p2pSenderMobileNr != other.p2pSenderMobileNr) return false
        if (p2pRecipientMobileNr != other.p2pRecipientMobileNr) {
            return false
        }
        if (p2pInitiateMessage != other.p2pInitiateMessage) return false
        if (p2pReplyMessage != other.p2pReplyMessage) return false
        if (p2pOrderWasResent != other.p2pOrderWasResent) return false
        if (isMerchantConfirmation != other.isMerchantConfirmation) return false
        if (p2pHasGiftWrapping != other.p2pHasGiftWrapping) return false
        if (p2pGiftIsUnboxed != other.p2pGiftIsUnboxed) return false
        // Joda DateTime equality compares the instant and the chronology, including the time zone.
        // The same moment expressed in two zones therefore makes entries unequal.
        if (ctlCreTs != other.ctlCreTs) return false
        if (ctlModTs != other.ctlModTs) return false
        if (sndPhaseTs != other.sndPhaseTs) return false
        // BigDecimal equality is scale-sensitive, so a discount of 1.0 and one of 1.00 are not
        // equal. The amount checks further down follow the same rule.
        if (discount != other.discount) return false
        if (merchantLogoUuid != other.merchantLogoUuid) return false
        if (voucherType != other.voucherType) return false
        if (orderType != other.orderType) return false
        if (orderState != other.orderState) return false
        if (uofTransactionType != other.uofTransactionType) {
            return false
        }
        if (authorizedAmount != other.authorizedAmount) return false
        if (paidAmount != other.paidAmount) return false
        if (requestedAmount != other.requestedAmount) return false
        if (transactionSide != other.transactionSide) return false
        if (paymentAuthorizationType != other.paymentAuthorizationType) {
            return false
        }
        if (orderGroupUuid != other.orderGroupUuid) return false
        if (isOutstanding != other.isOutstanding) return false
        if (isPartOfGroup != other.isPartOfGroup) return false
        if (p2pDisplayName != other.p2pDisplayName) return false
        if (isActionNeeded != other.isActionNeeded) return false
        if (creditProviderName != other.creditProviderName) return false
        if (bnplPurchaseOrderUuid != other.bnplPurchaseOrderUuid) return false
        // Checked last although it is the only non-null comparison besides orderUuid. Neither side
        // can be null here.
        if (sortDate != other.sortDate) return false
        return true
    }

    // Combines every property in the same order as equals, using the usual multiply-by-31
    // accumulation. Int overflow wraps silently, which is harmless for a hash. The result stays
    // consistent with equals because both use the same fields and each field's own equals and
    // hashCode.
    override fun hashCode(): Int {
        var result: Int = orderUuid.hashCode()
        // A null field contributes 0, so an entry from the sparse constructor hashes almost
        // entirely from orderUuid, the four flags and sortDate.
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (merchantBranchName?.hashCode() ?: 0)
        result = 31 * result + (merchantTransactionReference?.hashCode() ?: 0)
        result = 31 * result + (p2pHasPicture?.hashCode() ?: 0)
        result = 31 * result + (p2pSenderMobileNr?.hashCode() ?: 0)
        result = 31 * result + (p2pRecipientMobileNr?.hashCode() ?: 0)
        result = 31 * result + (p2pInitiateMessage?.hashCode() ?: 0)
        result = 31 * result + (p2pReplyMessage?.hashCode() ?: 0)
        result = 31 * result + (p2pOrderWasResent?.hashCode() ?: 0)
        result = 31 * result + (isMerchantConfirmation?.hashCode() ?: 0)
        result = 31 * result + (p2pHasGiftWrapping?.hashCode() ?: 0)
        result = 31 * result + (p2pGiftIsUnboxed?.hashCode() ?: 0)
        result = 31 * result + (ctlCreTs?.hashCode() ?: 0)
        result = 31 * result + (ctlModTs?.hashCode() ?: 0)
        result = 31 * result + (sndPhaseTs?.hashCode() ?: 0)
        // BigDecimal hashes by unscaled value and scale, matching its scale-sensitive equality.
        // For example, 1.0 and 1.00 usually hash differently.
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (merchantLogoUuid?.hashCode() ?: 0)
        result = 31 * result + (voucherType?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (orderState?.hashCode() ?: 0)
        result = 31 * result + (uofTransactionType?.hashCode() ?: 0)
        result = 31 * result + (authorizedAmount?.hashCode() ?: 0)
        result = 31 * result + (paidAmount?.hashCode() ?: 0)
        result = 31 * result + (requestedAmount?.hashCode() ?: 0)
        result = 31 * result + (transactionSide?.hashCode() ?: 0)
        result = 31 * result + (paymentAuthorizationType?.hashCode() ?: 0)
        result = 31 * result + (orderGroupUuid?.hashCode() ?: 0)
        result = 31 * result + (isOutstanding?.hashCode() ?: 0)
        result = 31 * result + (isPartOfGroup?.hashCode() ?: 0)
        result = 31 * result + (p2pDisplayName?.hashCode() ?: 0)
        result = 31 * result + (isActionNeeded?.hashCode() ?: 0)
        result = 31 * result + (creditProviderName?.hashCode() ?: 0)
        result = 31 * result + (bnplPurchaseOrderUuid?.hashCode() ?: 0)
        // No null fallback is needed because sortDate is declared non-null.
        result = 31 * result + sortDate.hashCode()
        return result
    }

    // Builds the text by plain concatenation in declaration order. Any null property prints as the
    // word null, so a sparse entry shows mostly null values.
    override fun toString(): String {
        return "OrderOverviewEntry(orderUuid=" + orderUuid + ", failureReason=" + failureReason + ", " +
                "currency=" + currency + ", merchantName=" + merchantName + ", " +
                "merchantBranchName" + "=" + merchantBranchName + ", merchantTransactionReference=" + merchantTransactionReference + ", " +
                "p2pHasPicture=" + p2pHasPicture + ", p2pSenderMobileNr=" + p2pSenderMobileNr + ", " +
                "p2pRecipientMobileNr=" + p2pRecipientMobileNr + ", p2pInitiateMessage=" + p2pInitiateMessage + ", " +
                "p2pReplyMessage=" + p2pReplyMessage + ", p2pOrderWasResent=" + p2pOrderWasResent + ", " +
                "isMerchantConfirmation=" + isMerchantConfirmation + ", p2pHasGiftWrapping=" + p2pHasGiftWrapping + ", " +
                "p2pGiftIsUnboxed=" + p2pGiftIsUnboxed + ", ctlCreTs=" + ctlCreTs + ", ctlModTs=" + ctlModTs + ", " +
                "sndPhaseTs=" + sndPhaseTs + ", discount=" + discount + ", merchantLogoUuid=" + merchantLogoUuid + ", " +
                "voucherType=" + voucherType + ", orderType=" + orderType + ", orderState=" + orderState + ", " +
                "uofTransactionType=" + uofTransactionType + ", authorizedAmount=" + authorizedAmount + ", " +
                "paidAmount=" + paidAmount + ", requestedAmount=" + requestedAmount + ", transactionSide=" + transactionSide + ", " +
                "paymentAuthorizationType=" + paymentAuthorizationType + ", orderGroupUuid=" + orderGroupUuid + ", " +
                "isOutstanding=" + isOutstanding + ", isPartOfGroup=" + isPartOfGroup + ", " +
                "p2pDisplayName=" + p2pDisplayName + ", isActionNeeded=" + isActionNeeded + ", " +
                "creditProviderName=" + creditProviderName + ", " +
                "bnplPurchaseOrderUuid=" + bnplPurchaseOrderUuid + ", sortDate=" + sortDate + ")"
    }
}
