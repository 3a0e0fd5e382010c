/*
 * Loads one order's details and renders them, preferring the backend order detail response and
 * falling back to the stored order overview when that fetch fails. loadDetails first resolves the
 * overview, syncing the newest transactions once if it is missing and following BNPL purchase
 * links. It then fetches the full details by the resolved uuid and registers orderDetailObserver,
 * so later OrderDetail stream results re-render through showDetails. setOrderUuid has to be called
 * before loadDetails, because both the lookup and the jalleria matching read orderUuid. Every
 * render ends with markTransactionAsDisplayed, which marks the matching jalleria marketing item.
 */
package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelException
import ch.melrivel.scheme.sdk.model.JalleriaMessageDataFromSAS
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext
import o.newStarRating

/**
 * Holds two pieces of state, the order uuid and one observer instance. sizeProvider and
 * orderLogger are handed on to the base view model.
 */
class OrderDetailsPresenter @Inject constructor(
    private val orderRepository: OrderRepository,
    sizeProvider: OrderSizeProvider,
    private val orderDetailsCache: OrderDetailsCache,
    private val transactionSource: OrderTransactionSource,
    orderLogger: OrderLogger,
    private val marketingRecorder: OrderMarketingRecorder,
    transportControls: OrderTransportControls,
    private val orderDetailsSource: OrderDetailsSource
) : BaseOrderDetailsViewModel(sizeProvider, orderLogger), OrderDetailsContract.Presenter {
    override fun isCacheEnabled(): Boolean {
        return true
    }

    /**
     * Built once in init, so every observe call in observeOrderDetailResponse passes the same
     * instance. Only Success results are rendered; failures are ignored.
     */
    private val orderDetailObserver: Observer<ResultWrapper<OrderDetailResponse, Throwable>>
    /**
     * Null until setOrderUuid runs. It is read by the overview lookup in loadDetails and by the
     * item matching in markTransactionAsDisplayed.
     */
    private var orderUuid: String? = null

    override fun setOrderUuid(orderUuid: String) {
        this.orderUuid = orderUuid
    }

    init {
        orderDetailObserver = Observer { item ->
            if (item is ResultWrapper.Success) {
                showDetails(
                    OrderDetailsMapper.map(item.value)
                )
            }
        }
    }

    /**
     * Details delivered through the base class go down the same rendering path whatever the cached
     * flag says.
     */
    override fun onDetailsLoaded(details: Any?, cached: Boolean) {
        showDetails(details as OrderDetails)
    }

    /**
     * Runs in the coroutine context from newStarRating.extraCallback(). The overview lookup can
     * throw if the order is still missing after a sync, while a failing backend fetch is turned
     * into null.
     */
    override suspend fun loadDetails(): OrderDetails {
        return withContext(newStarRating.extraCallback()) {
            val overview: OrderOverview = loadOrderOverview(orderUuid)
            // Without backend details the database overview is used below
            var fullDetails: OrderDetailResponse? = try {
                // The uuid comes from the resolved overview, which can be a linked BNPL purchase
                // order rather than orderUuid itself.
                orderDetailsCache.fetchOrderDetails(
                    overview.orderUuid.toString()
                )
            } catch (e: Throwable) {
                null
            }

            // Registered on each load, after the fetch, so newer OrderDetail stream results
            // replace what is rendered here.
            observeOrderDetailResponse()

            val details: OrderDetails
            if (fullDetails != null) {
                Logger.debug("business", "Finished loading order details, using BE details data.")
                details = OrderDetailsMapper.map(fullDetails)
            } else {
                Logger.debug(
                    "business",
                    "Finished loading order details, fallback to DB overview data. We won't have full details data."
                )
                // Starts from the overview's uuid and ten null constructor arguments, then copies
                // the overview fields one by one.
                details = OrderDetails(
                    overview.orderUuid, null, null, null, null,
                    null, null, null, null, null, null
                )

                details.failureReason = overview.failureReason
                details.currency = overview.currency
                details.merchantName = overview.merchantName
                details.merchantBranchName = overview.merchantBranchName
                details.merchantTransactionReference = overview.merchantTransactionReference
                details.p2pHasPicture = overview.p2pHasPicture
                details.p2pSenderMobileNr = overview.p2pSenderMobileNr
                details.p2pRecipientMobileNr = overview.p2pRecipientMobileNr
                details.p2pInitiateMessage = overview.p2pInitiateMessage
                details.p2pReplyMessage = overview.p2pReplyMessage
                details.p2pOrderWasResent = overview.p2pOrderWasResent
                details.isMerchantConfirmation = overview.isMerchantConfirmation
                details.p2pHasGiftWrapping = overview.p2pHasGiftWrapping
                details.p2pGiftIsUnboxed = overview.p2pGiftIsUnboxed
                details.ctlCreTs = overview.ctlCreTs
                details.ctlModTs = overview.ctlModTs
                details.sndPhaseTs = overview.sndPhaseTs
                details.discount = overview.discount
                details.merchantLogoUuid = overview.merchantLogoUuid
                details.voucherType = overview.voucherType
                details.orderType = overview.orderType
                details.orderState = overview.orderState
                details.uofTransactionType = overview.uofTransactionType
                details.authorizedAmount = overview.authorizedAmount
                details.paidAmount = overview.paidAmount
                details.requestedAmount = overview.requestedAmount
                details.transactionSide = overview.transactionSide
                details.paymentAuthorizationType = overview.paymentAuthorizationType
                details.orderGroupUuid = overview.orderGroupUuid
                details.creditProviderName = overview.creditProviderName
                details.bnplPurchaseOrderUuid = overview.bnplPurchaseOrderUuid
            }

            details
        }
    }

    /**
     * Returns the overview or throws MelrivelException. The sync runs at most once per call, so a
     * second miss is not retried.
     */
    private suspend fun loadOrderOverview(orderUuid: String?): OrderOverview {
        val overview: OrderOverview? = findOrderOverview(orderUuid)
        if (overview != null) {
            return overview
        }
        // Not stored yet: sync the newest transactions and look again
        orderDetailsSource.syncNewestTransactions()
        return findOrderOverview(orderUuid)
            ?: throw MelrivelException("Missing order with specified uuid after successfully syncing newest transactions, we shouldn't get here")
    }

    /**
     * Recursive. An overview with a bnplPurchaseOrderUuid is replaced by the overview of that
     * purchase order. Example: order A links to B and B has no link, so B's overview is returned;
     * if A itself is not found, null is returned. UUID.fromString throws IllegalArgumentException
     * on a malformed string.
     */
    private suspend fun findOrderOverview(s: String?): OrderOverview? {
        val uuid = UUID.fromString(s)

        val orderOverview: OrderOverview? =
            orderDetailsSource.getOrderOverview(uuid)
        // Follow the link to the BNPL purchase order, if there is one
        val bnplPurchaseOrderUuid: UUID = orderOverview?.bnplPurchaseOrderUuid ?: return orderOverview

        return findOrderOverview(bnplPurchaseOrderUuid.toString())
    }

    /**
     * Chooses one of six view methods. A P2P send or request order with a recipient number is
     * split into outgoing or incoming, by whether the sender number is the user's own, and then by
     * gift wrapping. Every other order goes to grouped or plain details, depending on
     * collapsedGroup(). With no view attached, the calls do nothing.
     */
    private fun showDetails(details: OrderDetails) {
        if (details.p2pRecipientMobileNr != null &&
            (OrderType.P2P_SEND_MONEY == details.orderType
                    || OrderType.P2P_REQUEST_MONEY == details.orderType)
        ) {
            if (PhoneNumbers.isOwnNumber(details.p2pSenderMobileNr, transactionSource)) {
                // Comparing with true makes a null gift flag count as no wrapping.
                if (details.p2pHasGiftWrapping == true) {
                    (view as OrderDetailsContract.View?)?.showOutgoingGiftDetails(details)
                } else {
                    (view as OrderDetailsContract.View?)?.showOutgoingP2pDetails(details)
                }
            } else {
                if (details.p2pHasGiftWrapping == true) {
                    (view as OrderDetailsContract.View?)?.showIncomingGiftDetails(details)
                } else {
                    (view as OrderDetailsContract.View?)?.showIncomingP2pDetails(details)
                }
            }
        } else {
            val collapsibleOrderView = details as OrderCollapsible

            if (collapsibleOrderView.collapsedGroup() != null) {
                (view as OrderDetailsContract.View?)?.showGroupedOrderDetails(details)
            } else {
                (view as OrderDetailsContract.View?)?.showOrderDetails(details)
            }
        }
        // Runs after every render, so each observer update causes another jalleria lookup.
        markTransactionAsDisplayed()
    }

    /**
     * Matches jalleria items against orderUuid through the p2pTransactionId in each item's message
     * data. Items without message data or without an id are skipped, and only the first match is
     * marked.
     */
    private fun markTransactionAsDisplayed() {
        // A single jalleria result is handled and then the observer is dropped. If the item is
        // absent in that result, the transaction is not marked.
        orderRepository.observeOnce(MarketingStream.JalleRia, { item ->
            if (item is ResultWrapper.Failure) {
                Logger.warn(
                    "business",
                    "Won't be able to mark transaction as displayed, couldn't get jalleria"
                )
                return@observeOnce
            }

            // A result that is neither Failure nor Success also ends up as null here.
            val items: List<JalleRiaItem>? =
                (if (item is ResultWrapper.Success) item.value else null) as List<JalleRiaItem>?
            if (items == null) {
                Logger.debug("business", "Won't be able to mark transaction as displayed, jalleria is empty")
                return@observeOnce
            }
            for (i in items) {
                val messageData: JalleriaMessageDataFromSAS? =
                    OrderTransportControls.messageDataOf(i)
                if (messageData == null || messageData.p2pTransactionId == null) {
                    continue
                }
                // The comparison is on strings, so orderUuid must match the UUID's toString form,
                // which is lowercase, for an item to be marked.
                if (orderUuid == messageData.p2pTransactionId.toString()) {
                    marketingRecorder.markAsDisplayed(i as MarketingItem)
                    Logger.debug("business", "Marked transaction item as displayed")
                    break
                }
            }
        }, view as LifecycleOwner?)
        // The refresh is requested right after the one-shot observer is registered, without
        // waiting for its result.
        marketingRecorder.refresh()
    }

    private fun observeOrderDetailResponse() {
        // Binds the shared orderDetailObserver with the view as lifecycle owner.
        orderRepository.observe(MarketingStream.OrderDetail, orderDetailObserver, view as LifecycleOwner?, false)
    }
}
