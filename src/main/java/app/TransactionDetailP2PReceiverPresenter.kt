/*
 * Shows a P2P order from the receiving side and answers it. loadDetails fills the view from the
 * stored OrderDetails, and taps on tagged buttons send the backend an accept, a decline or a
 * comment. setOrderDetails and attachView must come before loadDetails, which returns silently
 * without either. The typed answer arrives through afterTextChanged and is sent as the message of
 * each action. Network calls run in a main-dispatcher scope that attachView replaces and
 * detachView cancels; on success the local details are changed so that a later loadDetails shows
 * the new state.
 */
package app

import android.text.Editable
import android.view.View
import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.OrderStateInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PAcceptRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import common.TransactionDetailP2PContract as P2PDetail
import common.TextWatcherAdapter
import core.ResourceProvider
import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import o.AmountFormatter
import o.AppLogger
import o.Contract
import o.OrdersSyncHandler
import o.backendMessage

/**
 * The page of money this customer received or of a request to pay (the name DefaultUIModule
 * binds): the other person, the amount, the messages and the order's state. An open request is
 * paid (the backend's accept) or rejected with the typed answer; received money can be answered
 * once, the answer kept by the backend as the order's reply.
 */
class TransactionDetailP2PReceiverPresenter(
    private val service: SmartphoneNetworkService,
    private val resources: ResourceProvider,
    private val orders: OrdersSyncHandler,
) : TextWatcherAdapter(), Contract.Presenter {
    /**
     * Null between detachView and the next attachView, which turns loadDetails, loadEmojis and
     * onClick into no-ops.
     */
    private var view: Contract.ReceiverView? = null
    private var details: OrderDetails? = null
    /**
     * Empty until afterTextChanged first runs; accept and decline send it as null while it is
     * blank.
     */
    private var answer = ""
    /**
     * Replaced on every attachView, because a cancelled scope starts no new coroutines and a
     * reattached view would otherwise get no network work done.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun attachView(view: P2PDetail.DetailView) {
        // The cast throws ClassCastException for any view that is not a Contract.ReceiverView.
        this.view = view as Contract.ReceiverView
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun detachView() {
        view = null
        // Stops pending calls so that their results never reach a view that is gone; the cancelled
        // scope cannot be reused.
        scope.cancel()
    }

    override fun setOrderDetails(orderDetails: OrderDetails?) {
        details = orderDetails
    }

    override fun loadDetails() {
        val view = view ?: return
        val details = details ?: return
        val request = details.orderType == OrderTypeInfo.P2P_REQUEST_MONEY
        view.setTitle(if (request) R.string.pkapp_transactionDetailP2P_title_requestReceived else R.string.pkapp_transactionDetailP2P_title_received)
        // A request comes from the one who gets the money, money from the one who sent it.
        val number = if (request) details.p2pRecipientMobileNr else details.p2pSenderMobileNr
        val name = if (request) details.p2pReceiverName else details.p2pSenderName
        view.setContact(ContactDetailsDto(name, number))
        view.setAmount(AmountFormatter.format(amount(details)))
        view.setSenderMessage(details.p2pInitiateMessage)
        val date = details.detailDate()
        // Branch order matters: received money that succeeded is caught first and shown with its
        // reply as the answer. A successful request skips that branch and falls to the accepted
        // branch below.
        when {
            !request && details.orderState == OrderStateInfo.SUCCESSFUL -> {
                view.showPendingState(date, details.p2pReplyMessage)
                view.setReceiverMessage(details.p2pReplyMessage)
            }
            details.orderState == OrderStateInfo.P2P_WAITING_CONFIRMATION || details.orderState == OrderStateInfo.P2P_WAITING_CONFIRMATION_REMINDED ->
                view.showOpenState(date, resources.getString(R.string.pkapp_se_17_1))
            details.orderState == OrderStateInfo.SUCCESSFUL -> {
                view.showAcceptedState(date)
                view.setReceiverMessage(details.p2pReplyMessage)
            }
            details.orderState == OrderStateInfo.REJECTED || details.orderState == OrderStateInfo.P2P_REQUEST_DECLINED -> {
                view.showRejectedState(date)
                view.setReceiverMessage(details.p2pReplyMessage)
            }
            // A timed-out order shows no receiver message.
            details.orderState == OrderStateInfo.TIMEOUT -> view.showExpiredState(date)
            details.orderState == OrderStateInfo.P2P_AUTHORIZATION_DECLINED_RECEIVER -> view.showAuthorizationDeclinedState(date)
            else -> view.showFailedState(date)
        }
    }

    override fun loadEmojis() {
        // The emoji list comes from a string-array resource, read through the provider's Android
        // context.
        view?.submitEmojis(resources.context.resources.getStringArray(ch.melrivel.payment.R.array.emoji_list_p2p_receive).toList())
    }

    override fun onEmojiSelected(emoji: String) {}

    override fun onContactsPermissionGranted() {}

    /** The answer buttons and the answer's send icon, told apart by their tags. */
    override fun onClick(v: View) {
        // Without details, an order UUID or a view, a tap sends nothing.
        val details = details ?: return
        val uuid = details.orderUuid ?: return
        val view = view ?: return
        // An answer of only spaces counts as no message, so "  " is sent as null.
        val message = answer.ifBlank { null }
        when (v.tag) {
            "accept_request_money" -> scope.launch {
                // Any thrown error, network failure included, becomes a null response and is shown
                // as a connectivity error.
                val response = runCatching {
                    // The timestamp is the ISO-8601 text of the current local time with its
                    // offset.
                    service.acceptMoneyP2P(uuid, P2PAcceptRequestMoneyRequestInfo(OffsetDateTime.now().toString(), "", "", message = message))
                }.onFailure { AppLogger.error("business", it, "Paying the request failed.") }.getOrNull()
                // Reads the presenter's field rather than the captured view, so a view detached
                // during the call gets nothing.
                val current = this@TransactionDetailP2PReceiverPresenter.view ?: return@launch
                when {
                    response == null -> current.showBadConnectivityError()
                    response.isSuccessful -> {
                        // An answered request changes the order lists (history, home): the orders are synced again.
                        orders.launchOrderAndBalanceSync()
                        // The local copy is marked paid with the sent message, so a later
                        // loadDetails shows the accepted state. The send screen gets the amount
                        // and the recipient, with the number standing in for a missing name.
                        details.orderState = OrderStateInfo.SUCCESSFUL
                        details.p2pReplyMessage = message
                        current.openSendScreen(amount(details), ContactDetailsDto(details.p2pReceiverName ?: details.p2pRecipientMobileNr, details.p2pRecipientMobileNr))
                    }
                    // The backend's refusal (such as too low a balance), as the P2P forms tell it.
                    else -> current.openResultScreen(backendMessage(response) ?: resources.getString(R.string.pkapp_p2pConfirmationBadConnectivity_text))
                }
            }
            "reject_request_money" -> update(uuid, P2PUpdateStatusRequestInfo(P2PActionInfo.DECLINE, message)) {
                // On success the orders are synced again, the details are marked REJECTED with the
                // message, and the denied state is shown. The done block runs only if a view is
                // still attached.
                orders.launchOrderAndBalanceSync()
                details.orderState = OrderStateInfo.REJECTED
                details.p2pReplyMessage = message
                view.showDeniedState(details.detailDate())
            }
            "respond_2_send_request" -> if (view.isAnswerValid) {
                // Sends the full answer, not the blank-to-null message, and only when the view
                // reports the answer as valid.
                update(uuid, P2PUpdateStatusRequestInfo(P2PActionInfo.COMMENT, answer)) {
                    details.p2pReplyMessage = answer
                    view.showReceiverMessage()
                }
            }
        }
    }

    /**
     * done runs only when sendP2PStatus reports true and a view is still attached; a false result
     * shows the connectivity error.
     */
    private fun update(uuid: java.util.UUID, status: P2PUpdateStatusRequestInfo, done: () -> Unit) {
        scope.launch {
            val sent = service.sendP2PStatus(uuid, status, "Updating the P2P order failed.")
            if (view == null) return@launch
            if (sent) done() else view?.showBadConnectivityError()
        }
    }

    /**
     * A missing requested amount is shown and passed on as zero.
     */
    private fun amount(details: OrderDetails) = details.requestedAmount ?: BigDecimal.ZERO

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is kept as an empty answer.
        answer = s?.toString().orEmpty()
    }
}
