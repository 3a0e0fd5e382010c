/*
 * Shows a P2P order from the side that started it. loadDetails picks the counterpart and the state
 * layout from the order's type and state. If the initial content reference is a gift, it also
 * starts loading the gift's animation. Cancel taps open a confirmation dialog before withdrawing;
 * remind taps send at once. update posts the P2P action, writes the new state into the local
 * details and calls loadDetails again, so the page redraws from the changed copy. Calls run in a
 * main-dispatcher scope that attachView replaces and detachView cancels.
 */
package app

import android.view.View
import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.scheme.sdk.model.ContentReferenceSourceType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.OrderStateInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import common.TransactionDetailP2PContract as P2PDetail
import core.GiftWrappingRepository
import core.ResourceProvider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import o.AmountFormatter
import o.AppLogger
import o.OrdersSyncHandler
import o.TransactionDetailP2PContract

/**
 * The page of money this customer sent or a request this customer made (the name DefaultUIModule
 * binds): the other person, the amount, both messages, the gift sent with it and the order's state. While the other person
 * has not answered, a request can be cancelled or the payer reminded, and money sent can be
 * withdrawn; each goes to the backend as the order's P2P status once the user confirms.
 */
class TransactionDetailP2PSenderPresenter(
    private val service: SmartphoneNetworkService,
    private val resources: ResourceProvider,
    private val gifts: GiftWrappingRepository,
    private val orders: OrdersSyncHandler,
) : TransactionDetailP2PContract.DetailPresenter {
    /**
     * Null after detachView, which makes loadDetails, onClick and update's result handling do
     * nothing.
     */
    private var view: TransactionDetailP2PContract.DetailView? = null
    private var details: OrderDetails? = null
    /**
     * Recreated on every attachView, because the scope cancelled in detachView accepts no new
     * work.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun attachView(view: P2PDetail.DetailView) {
        // The cast throws ClassCastException for a view of another type.
        this.view = view as TransactionDetailP2PContract.DetailView
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun detachView() {
        view = null
        // Cancels gift loading and pending status updates along with the scope.
        scope.cancel()
    }

    override fun setOrderDetails(orderDetails: OrderDetails?) {
        details = orderDetails
    }

    override fun loadDetails() {
        val view = view ?: return
        val details = details ?: return
        // For a request, this customer asked to be paid, so the counterpart is the sender of the
        // payment.
        val request = details.orderType == OrderTypeInfo.P2P_REQUEST_MONEY
        view.setTitle(if (request) R.string.pkapp_transactionDetailP2PRequest_payer else R.string.pkapp_transactionDetailP2PSend_beneficiary)
        // A request names the one asked to pay, money sent the one it went to.
        val number = if (request) details.p2pSenderMobileNr else details.p2pRecipientMobileNr
        val name = if (request) details.p2pSenderName else details.p2pReceiverName
        view.setContact(ContactDetailsDto(name, number))
        // A missing amount is shown as zero.
        view.setAmount(AmountFormatter.format(details.requestedAmount ?: BigDecimal.ZERO))
        view.setSenderMessage(details.p2pInitiateMessage)
        view.setReceiverMessage(details.p2pReplyMessage)
        // Only a reference whose source is a gift content ID and whose reference is non-null loads
        // a gift. Because update calls loadDetails again, the gift is fetched again after every
        // successful action.
        details.p2pInitiateContentReference?.takeIf { it.source == ContentReferenceSourceType.GIFT_CONTENT_ID }?.reference?.let(::showGift)
        val date = details.detailDate()
        // Waiting states split by type. A waiting request shows the remind layout with its text;
        // waiting sent money shows the awaiting-response layout. REJECTED and unknown states split
        // the same way.
        when (details.orderState) {
            OrderStateInfo.SUCCESSFUL -> view.showCompletedState(date)
            OrderStateInfo.P2P_WAITING_CONFIRMATION, OrderStateInfo.P2P_WAITING_CONFIRMATION_REMINDED ->
                if (request) view.showRequestPendingRemind(date, resources.getString(R.string.pkapp_se_16_2_2))
                else view.showRequestAwaitingResponse(date)
            OrderStateInfo.P2P_AWAITING_REGISTRATION_RECEIVER, OrderStateInfo.P2P_AWAITING_DORMANT_RECEIVER -> view.showMoneyTransferPending(date)
            OrderStateInfo.P2P_REQUEST_DECLINED -> view.showRequestDenied(date)
            OrderStateInfo.REJECTED -> if (request) view.showRequestRejected(date) else view.showRejectedState(date)
            // After a confirmed withdrawal, update sets this state, so the redraw lands here
            // without actions.
            OrderStateInfo.CANCELED_BY_PRIVATECUSTOMER -> view.showDeniedStateWithoutActions(date)
            OrderStateInfo.P2P_AUTHORIZATION_DECLINED_SENDER, OrderStateInfo.P2P_AUTHORIZATION_DECLINED_RECEIVER ->
                view.showAuthorizationDeclinedState(date)
            else -> if (request) view.showRequestFailed(date) else view.showFailedState(date)
        }
    }

    /** The gift sent with the money, with its animation. */
    private fun showGift(contentId: String) {
        // Any exception is logged and leaves the page without an attachment; the result reaches
        // the view only if one is still attached.
        scope.launch {
            val animation = try {
                gifts.getForeground(contentId)
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the sent gift failed.")
                return@launch
            }
            view?.setAttachment(P2PAttachment.GiftAttachment(contentId, animation), 0, null)
        }
    }

    /**
     * Nothing to do here when contact permission is granted.
     */
    override fun onContactsPermissionGranted() {}

    /** The answer buttons, told apart by their tags. */
    override fun onClick(v: View) {
        // A tap with no view attached is ignored.
        val view = view ?: return
        // Both cancel tags open the same dialog: its confirm action withdraws and moves the order
        // to CANCELED_BY_PRIVATECUSTOMER, its other action does nothing. Reminding skips the
        // dialog.
        when (v.tag) {
            "confirm_cancel", "confirm_cancel_send" -> view.showConfirmationDialog(
                resources.getString(R.string.pkapp_transactionDetailP2P_cancel_title),
                resources.getString(R.string.pkapp_transactionDetailP2P_cancel_text),
                resources.getString(R.string.pkapp_se_30_2), resources.getString(R.string.pkapp_transactionDetailP2P_cancel_keep),
                { update(P2PActionInfo.WITHDRAW, OrderStateInfo.CANCELED_BY_PRIVATECUSTOMER) }, {},
            )
            "confirm_remind" -> update(P2PActionInfo.REMIND, OrderStateInfo.P2P_WAITING_CONFIRMATION_REMINDED)
        }
    }

    private fun update(action: P2PActionInfo, newState: OrderStateInfo) {
        // Without details or an order UUID nothing is sent.
        val details = details ?: return
        val uuid = details.orderUuid ?: return
        scope.launch {
            // The status carries only the action, with no message.
            val done = service.sendP2PStatus(uuid, P2PUpdateStatusRequestInfo(action), "Updating the P2P order failed.")
            // A view detached during the call ends the work here, before the local state changes.
            val view = view ?: return@launch
            if (!done) {
                view.showBadConnectivityError()
                return@launch
            }
            // The state is set before loadDetails so the redraw picks the new layout. For example,
            // REMIND on a waiting request gives P2P_WAITING_CONFIRMATION_REMINDED, which still
            // shows the remind layout.
            details.orderState = newState
            loadDetails()
            // A withdrawal changes the order lists (history, home): the orders are synced again.
            if (action == P2PActionInfo.WITHDRAW) orders.launchOrderAndBalanceSync()
            // Only a reminder gets a confirming info dialog, with a single OK button.
            if (action == P2PActionInfo.REMIND) {
                view.showInfoDialog(resources.getString(R.string.pkapp_transactionDetailP2PRequestMoney_confirmationReminded_beneficiary),
                    null, resources.getString(R.string.pkapp_transactionDetailP2P_ok))
            }
        }
    }
}
