package o

import ch.melrivel.scheme.sdk.model.ContentReference
import ch.melrivel.scheme.sdk.model.ContentReferenceSourceType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.OrderOverviewEntryResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.TransactionSideInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import common.LoaderView
import common.Mvp
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/**
 * The transaction detail launcher's presenter (TransactionDetailLauncherFragment): finds the orders
 * of the group (or the single order) with the uuid in the scheme backend's order list, loads the
 * first one's details and has the listener show the page for them: a group's statement, a pay-later
 * purchase, a received P2P gift, money sent or a request made (the
 * initiator's page), money received or a request to pay, a transfer (loads and unloads), a merchant payment, credit,
 * reversal or manual booking, or else
 * the custom page.
 */
class TransactionDetailLauncherPresenter(private val service: SmartphoneNetworkService) : TransactionDetailContract.Presenter {
    private var view: Mvp.View? = null
    private var uuid: String? = null

    override fun loadGroup(uuid: String?) {
        this.uuid = uuid
    }

    override fun attachView(view: Mvp.View) {
        this.view = view
    }

    override fun start() {
        val view = view ?: return
        val loader = view as LoaderView
        val listener = view as TransactionDetailContract.Listener
        loader.showLoading()
        view.getCoroutineScope().launch {
            val orders = try {
                findOrders(uuid)
            } catch (e: Exception) {
                loader.showNoNetwork()
                return@launch
            }
            val first = orders.firstOrNull()
            val response = first?.let { runCatching { service.orderDetails(it.orderUuid) }.getOrNull() }
            val body = response?.body()
            if (first == null || body == null) {
                loader.showGeneralError()
                return@launch
            }
            val details = OrderDetails().apply {
                merchantName = body.merchantName
                merchantBranchName = body.merchantBranchName
                merchantTransactionReference = body.merchantTransactionReference
                requestedAmount = body.requestedAmount
                orderUuid = body.orderUuid
                creationDate = body.ctlCreTs
                p2pSenderMobileNr = body.p2pSenderMobileNr
                p2pSenderName = body.p2pSenderName?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
                p2pInitiateMessage = body.p2pInitiateMessage
                p2pReplyMessage = body.p2pReplyMessage
                p2pGiftIsUnboxed = body.p2pGiftIsUnboxed == true
                p2pRecipientMobileNr = body.p2pRecipientMobileNr
                p2pReceiverName = body.p2pReceiverName?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
                orderType = body.orderType
                orderState = body.orderState
                transactionSide = body.transactionSide
                iban = body.iban
                paymentAuthorizationType = body.paymentAuthorizationType
                authorizedAmount = body.authorizedAmount
                statusPendingUntilDate = body.statusPendingUntilDate
                orderDetailsUrl = body.orderDetailsUrl
                uofTransactionType = body.uofTransactionType
                p2pInitiateContentReference = body.p2pInitiateContentReference?.let { info ->
                    ContentReference().also {
                        it.reference = info.reference
                        it.source = ContentReferenceSourceType.valueOf(info.source.name)
                    }
                }
            }
            when {
                orders.size > 1 -> listener.showStatement(details)
                first.creditProviderName != null -> listener.showBnpl(details)
                first.p2pHasGiftWrapping == true && first.transactionSide == TransactionSideInfo.CREDIT -> listener.showP2PGift(details)
                first.orderType in P2P -> if ((first.orderType == OrderTypeInfo.P2P_SEND_MONEY) == (first.transactionSide == TransactionSideInfo.DEBIT))
                    listener.showP2PSender(details) else listener.showP2PReceiver(details)
                first.orderType in TRANSFERS -> listener.showTransfer(details)
                first.orderType in PAYMENTS -> listener.showGeneric(details)
                else -> listener.showCustom(details)
            }
            loader.showContent()
        }
    }

    /** The orders of the group or order with this uuid, going through the list's pages until found. */
    private suspend fun findOrders(uuid: String?): List<OrderOverviewEntryResponseInfo> {
        var token = ""
        do {
            val page = service.orderList(SINCE_EVER, PAGE_SIZE, token).body() ?: return emptyList()
            val orders = page.propertyEntries.filter { it.groupUuid?.toString() == uuid || it.orderUuid.toString() == uuid }
            if (orders.isNotEmpty()) {
                return orders
            }
            token = page.pageToken.orEmpty()
        } while (token.isNotBlank())
        return emptyList()
    }

    override fun resume() {}

    override fun pause() {}

    /** Starts again from the order list. */
    override fun newSession() = start()

    override fun detach() {
        view = null
    }

    private companion object {
        const val PAGE_SIZE = 50
        val SINCE_EVER: OffsetDateTime = OffsetDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC)
        val P2P = setOf(OrderTypeInfo.P2P_SEND_MONEY, OrderTypeInfo.P2P_REQUEST_MONEY)
        val TRANSFERS = setOf(
            OrderTypeInfo.LOAD_ESR, OrderTypeInfo.LOAD_LSV,
            OrderTypeInfo.LOAD_LSV_PREFINANCED, OrderTypeInfo.BANK_API_LOAD_PREPAID, OrderTypeInfo.UNLOAD_PC,
        )
        // The tree's detail shows a merchant's credit, a reversal and a manual booking (with the Melrivel merchant) on the payments' page.
        val PAYMENTS = setOf(
            OrderTypeInfo.PAYMENT, OrderTypeInfo.PAYMENT_DEFERRED, OrderTypeInfo.PAYMENT_IMMEDIATE, OrderTypeInfo.PAYMENT_UOF,
            OrderTypeInfo.CREDIT, OrderTypeInfo.CREDIT_UOF, OrderTypeInfo.REVERSAL, OrderTypeInfo.MANUAL_BOOKING,
        )
    }
}
