package o

import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse

/**
 * The stored core fields of one order of the order list (TransactionHistoryMapper), field by field as
 * OrderMapper.toDbModel maps them; OrderMapper itself does not compile (its overview and detail half
 * needs order models declared nowhere, see README).
 */
object EntryViewFactory {
    fun create(response: OrderOverviewEntryResponse) = OrderOverviewDBModelCoreFields(
        response.failureReason, response.currency, response.merchantName, response.merchantBranchName,
        response.merchantTransactionReference, response.p2pHasPicture, response.p2pSenderMobileNr,
        response.p2pRecipientMobileNr, response.p2pInitiateMessage, response.p2pReplyMessage, response.p2pOrderWasResent,
        response.merchantConfirmation, response.p2pHasGiftWrapping, response.p2pGiftIsUnboxed, response.ctlCreTs,
        response.ctlModTs, response.sndPhaseTs, response.discount, response.merchantLogoUuid, response.voucherType,
        response.orderType, response.orderState, response.uofTransactionType, response.authorizedAmount,
        response.paidAmount, response.requestedAmount, response.transactionSide, response.paymentAuthorizationType,
        response.groupUuid, response.creditProviderName, response.bnplPurchaseOrderUuid,
    )
}
