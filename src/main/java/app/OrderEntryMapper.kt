/*
 * Turns a stored order overview row into the history's OrderEntry. The constructor takes the order
 * id, the local list flags, the P2P display name and a sort date. Each core field is then copied
 * onto the entry's properties of the same meaning.
 */
package app

import o.OrderOverviewEntryEntity
import org.joda.time.DateTime

/**
 * The history's order from its stored row: the order's fields and its list flags; a row stored
 * without a sort date sorts by its creation time.
 */
fun toOrderEntry(entity: OrderOverviewEntryEntity): OrderEntry {
    val local = entity.localFields
    val core = entity.coreFields
    // The order UUID must be set, or the !! throws. Without local fields the three flags are null.
    // The sort date falls back in turn: a row with no local sortDate but a core ctlCreTs of some
    // time T gets T, and a row with neither gets DateTime(0), the epoch.
    val entry = OrderEntry(entity.orderUuid!!, local?.isOutstanding, local?.isPartOfGroup, entity.p2pDisplayName,
        local?.isActionNeeded, local?.sortDate ?: core?.ctlCreTs ?: DateTime(0))
    // A row without core fields stops here, so every property below keeps the value OrderEntry's
    // constructor gave it.
    core ?: return entry
    // The copy is one to one, except that core.merchantConfirmation lands in
    // isMerchantConfirmation.
    return entry.apply {
        failureReason = core.failureReason
        currency = core.currency
        merchantName = core.merchantName
        merchantBranchName = core.merchantBranchName
        merchantTransactionReference = core.merchantTransactionReference
        p2pHasPicture = core.p2pHasPicture
        p2pSenderMobileNr = core.p2pSenderMobileNr
        p2pRecipientMobileNr = core.p2pRecipientMobileNr
        p2pInitiateMessage = core.p2pInitiateMessage
        p2pReplyMessage = core.p2pReplyMessage
        p2pOrderWasResent = core.p2pOrderWasResent
        isMerchantConfirmation = core.merchantConfirmation
        p2pHasGiftWrapping = core.p2pHasGiftWrapping
        p2pGiftIsUnboxed = core.p2pGiftIsUnboxed
        ctlCreTs = core.ctlCreTs
        ctlModTs = core.ctlModTs
        sndPhaseTs = core.sndPhaseTs
        discount = core.discount
        merchantLogoUuid = core.merchantLogoUuid
        voucherType = core.voucherType
        orderType = core.orderType
        orderState = core.orderState
        uofTransactionType = core.uofTransactionType
        authorizedAmount = core.authorizedAmount
        paidAmount = core.paidAmount
        requestedAmount = core.requestedAmount
        transactionSide = core.transactionSide
        paymentAuthorizationType = core.paymentAuthorizationType
        orderGroupUuid = core.orderGroupUuid
        creditProviderName = core.creditProviderName
        bnplPurchaseOrderUuid = core.bnplPurchaseOrderUuid
    }
}
