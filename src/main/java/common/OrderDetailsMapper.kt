/*
 * Copies the fields of an OrderDetails onto a new OrderDetailResponse one by one and returns it.
 * No value is converted; each reference, lists included, is shared with the source rather than
 * copied. Most properties keep the same name on both sides; the ones that differ are noted where
 * they are set.
 */
@file:JvmName("OrderDetailsMapper")

package common

import ch.melrivel.scheme.sdk.model.OrderDetailCoupon
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.OrderDetailResponseOrderDetailEntry
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails

fun toOrderDetailResponse(d: OrderDetails): OrderDetailResponse {
    val result = OrderDetailResponse()
    result.orderUuid = d.orderUuid
    result.iban = d.iban
    result.p2pSenderName = d.p2pSenderName
    result.p2pReceiverName = d.p2pReceiverName
    result.p2pInitiateContentReference = d.p2pInitiateContentReference
    // These generic casts are unchecked because of erasure. The element types are not verified
    // here, and the same list instance is placed on the response.
    result.entries = d.entries as List<OrderDetailResponseOrderDetailEntry>
    result.coupons = d.coupons as List<OrderDetailCoupon>
    result.orderDetailsUrl = d.orderDetailsUrl
    result.statusPendingUntilDate = d.statusPendingUntilDate
    result.bnplPurchaseLink = d.bnplPurchaseLink
    result.bnplUofActivationLink = d.bnplUofActivationLink
    result.failureReason = d.failureReason
    result.currency = d.currency
    result.merchantName = d.merchantName
    result.merchantBranchName = d.merchantBranchName
    result.merchantTransactionReference = d.merchantTransactionReference
    result.p2pHasPicture = d.p2pHasPicture
    result.p2pSenderMobileNr = d.p2pSenderMobileNr
    result.p2pRecipientMobileNr = d.p2pRecipientMobileNr
    result.p2pInitiateMessage = d.p2pInitiateMessage
    result.p2pReplyMessage = d.p2pReplyMessage
    result.p2pOrderWasResent = d.p2pOrderWasResent
    // The boolean getter isMerchantConfirmation maps to merchantConfirmation.
    result.merchantConfirmation = d.isMerchantConfirmation
    result.p2pHasGiftWrapping = d.p2pHasGiftWrapping
    result.p2pGiftIsUnboxed = d.p2pGiftIsUnboxed
    result.ctlCreTs = d.ctlCreTs
    result.ctlModTs = d.ctlModTs
    result.sndPhaseTs = d.sndPhaseTs
    result.discount = d.discount
    result.merchantLogoUuid = d.merchantLogoUuid
    result.voucherType = d.voucherType
    result.orderType = d.orderType
    result.orderState = d.orderState
    result.uofTransactionType = d.uofTransactionType
    result.authorizedAmount = d.authorizedAmount
    result.paidAmount = d.paidAmount
    result.requestedAmount = d.requestedAmount
    result.transactionSide = d.transactionSide
    result.paymentAuthorizationType = d.paymentAuthorizationType
    // The source name is orderGroupUuid and the response name is groupUuid.
    result.groupUuid = d.orderGroupUuid
    result.creditProviderName = d.creditProviderName
    result.bnplPurchaseOrderUuid = d.bnplPurchaseOrderUuid
    return result
}
