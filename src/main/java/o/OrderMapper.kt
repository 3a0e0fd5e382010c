/*
 * Converts backend order responses and stored overview rows into the app's order models. toDbModel
 * copies a response's fields into an OrderEntryDBModel, and applyOverview copies an entry's shared
 * fields onto any BaseOrderModel. toOrderOverviewModel and toOrderDetails each build their model
 * from constructor fields and then call applyOverview. toOrderDetails first runs its own response
 * through toDbModel, so the details reuse the same field copying as stored entries.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import org.joda.time.DateTime

object OrderMapper {
    @JvmStatic
    fun <T : OrderOverviewEntryResponse> toDbModel(response: T): OrderEntryDBModel {
        return OrderEntryDBModel(
            failureReason = response.failureReason,
            currency = response.currency,
            merchantName = response.merchantName,
            merchantBranchName = response.merchantBranchName,
            merchantTransactionReference = response.merchantTransactionReference,
            p2pHasPicture = response.p2pHasPicture,
            p2pSenderMobileNr = response.p2pSenderMobileNr,
            p2pRecipientMobileNr = response.p2pRecipientMobileNr,
            p2pInitiateMessage = response.p2pInitiateMessage,
            p2pReplyMessage = response.p2pReplyMessage,
            p2pOrderWasResent = response.p2pOrderWasResent,
            merchantConfirmation = response.merchantConfirmation,
            p2pHasGiftWrapping = response.p2pHasGiftWrapping,
            p2pGiftIsUnboxed = response.p2pGiftIsUnboxed,
            ctlCreTs = response.ctlCreTs,
            ctlModTs = response.ctlModTs,
            sndPhaseTs = response.sndPhaseTs,
            discount = response.discount,
            merchantLogoUuid = response.merchantLogoUuid,
            voucherType = response.voucherType,
            orderType = response.orderType,
            orderState = response.orderState,
            uofTransactionType = response.uofTransactionType,
            authorizedAmount = response.authorizedAmount,
            paidAmount = response.paidAmount,
            requestedAmount = response.requestedAmount,
            transactionSide = response.transactionSide,
            paymentAuthorizationType = response.paymentAuthorizationType,
            groupUuid = response.groupUuid,
            creditProviderName = response.creditProviderName,
            bnplPurchaseOrderUuid = response.bnplPurchaseOrderUuid,
        )
    }

    /**
     * Overwrites each listed property of the receiver and returns that same receiver, so it chains
     * after a constructor. With a null entry every listed property becomes null, replacing any
     * value set before, including uuid.
     */
    private fun <T : BaseOrderModel> T.applyOverview(overviewEntry: OrderEntryDBModel?): T {
        return apply {
            uuid = overviewEntry?.uuid
            amount = overviewEntry?.amount
            createdOn = overviewEntry?.createdOn
            currency = overviewEntry?.currency
            failureReason = overviewEntry?.failureReason
            groupUuid = overviewEntry?.groupUuid
            merchantTransactionReference = overviewEntry?.merchantTransactionReference
            merchantName = overviewEntry?.merchantName
            merchantLogoUuid = overviewEntry?.merchantLogoUuid
            paidAmount = overviewEntry?.paidAmount
            modifiedOn = overviewEntry?.modifiedOn
            discount = overviewEntry?.discount
            uofTransactionType = overviewEntry?.uofTransactionType
            transactionSide = overviewEntry?.transactionSide
            paymentAuthorizationType = overviewEntry?.paymentAuthorizationType
            note = overviewEntry?.note
            p2pContentReference = overviewEntry?.p2pContentReference
            p2pHasPicture = overviewEntry?.p2pHasPicture
            p2pHasGiftWrapping = overviewEntry?.p2pHasGiftWrapping
            p2pGiftIsUnboxed = overviewEntry?.p2pGiftIsUnboxed
            p2pInitiateMessage = overviewEntry?.p2pInitiateMessage
            p2pReplyMessage = overviewEntry?.p2pReplyMessage
            p2pOrderWasResent = overviewEntry?.p2pOrderWasResent
            orderType = overviewEntry?.orderType
            orderState = overviewEntry?.orderState
            lastAppInteractionOn = overviewEntry?.lastAppInteractionOn
            importedAt = overviewEntry?.importedAt
            signingState = overviewEntry?.signingState
            requestedAmount = overviewEntry?.requestedAmount
            authorizedAmount = overviewEntry?.authorizedAmount
            merchantConfirmation = overviewEntry?.merchantConfirmation
        }
    }

    @JvmStatic
    fun toOrderOverviewModel(change: OrderOverviewDBModel): OrderOverview {
        // When localFields is null, the three flags are passed as null, including isPartOfGroup,
        // which is non-nullable inside localFields.
        return OrderOverview(
            change.uuid,
            change.localFields?.isOutstanding,
            change.localFields?.isPartOfGroup,
            change.type,
            change.localFields?.isActionNeeded,
            change.localFields?.sortDate
                ?: run {
                    // A missing sortDate, including when localFields itself is null, is replaced
                    // by the current time and logged, so the value passed is never null.
                    val sortDate = DateTime.now()
                    AppLogger.log("BackendModule", "Order missing sort date!")
                    sortDate
                }
        ).applyOverview(overviewEntry = change.entry)
    }

    @JvmStatic
    fun toOrderDetails(response: OrderDetailResponse): OrderDetails {
        // The order matters here: applyOverview sets uuid from the converted entry, whose uuid
        // toDbModel never sets. The trailing apply therefore has to come last to put
        // response.orderUuid back.
        return OrderDetails(
            response.orderUuid,
            response.iban,
            response.p2pSenderName,
            response.p2pReceiverName,
            response.p2pInitiateContentReference,
            response.entries,
            response.coupons,
            response.orderDetailsUrl,
            response.statusPendingUntilDate,
            response.bnplPurchaseLink,
            response.bnplUofActivationLink,
        ).applyOverview(overviewEntry = toDbModel(response)).apply { uuid = response.orderUuid }
    }
}
