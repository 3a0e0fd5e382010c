/*
 * Describes one overview entry as mutable properties: merchant data, P2P message and gift flags,
 * Joda timestamps, BigDecimal amounts and scheme SDK enums for type, state and side.
 * Implementations must supply a getter and a setter for every property, so any of them can be read
 * or rewritten after the entry is built.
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
 * The order fields of one entry of the order overview, as OrderOverviewEntry keeps them.
 */
interface OrderOverviewItem {
    /**
     * This is the only non-null property, so an implementing class must hold a UUID from the time
     * it is constructed.
     */
    var orderUuid: UUID
    /**
     * Every property from here on is nullable, so each Boolean has three values (true, false,
     * null) and an amount can be null rather than zero; readers must handle the absent case for
     * each.
     */
    var failureReason: String?
    var currency: String?
    var merchantName: String?
    var merchantBranchName: String?
    var merchantTransactionReference: String?
    var p2pHasPicture: Boolean?
    var p2pSenderMobileNr: String?
    var p2pRecipientMobileNr: String?
    var p2pInitiateMessage: String?
    var p2pReplyMessage: String?
    var p2pOrderWasResent: Boolean?
    var isMerchantConfirmation: Boolean?
    var p2pHasGiftWrapping: Boolean?
    var p2pGiftIsUnboxed: Boolean?
    var ctlCreTs: DateTime?
    var ctlModTs: DateTime?
    var sndPhaseTs: DateTime?
    var discount: BigDecimal?
    var merchantLogoUuid: UUID?
    var voucherType: VoucherType?
    var orderType: OrderType?
    var orderState: OrderState?
    var uofTransactionType: UofTransactionType?
    var authorizedAmount: BigDecimal?
    var paidAmount: BigDecimal?
    var requestedAmount: BigDecimal?
    var transactionSide: TransactionSide?
    var paymentAuthorizationType: PaymentAuthorizationType?
    var orderGroupUuid: UUID?
    var creditProviderName: String?
    var bnplPurchaseOrderUuid: UUID?
}
