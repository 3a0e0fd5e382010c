package app

import android.text.Editable
import android.view.View
import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.P2PActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import common.TransactionDetailP2PContract
import common.TextWatcherAdapter
import core.ResourceProvider
import kotlinx.coroutines.launch
import o.AmountFormatter
import o.GiftReceiverContract

/**
 * The page of a received P2P gift (the name DefaultUIModule binds): the sender, the amount, the
 * sender's message and the date. A gift not yet unboxed is marked unboxed with the backend as its
 * unboxing ends; the gift wrappings carry no animation here, so it ends at once. As long as no answer
 * was sent, the receiver can send one (typed or with the emojis), which the backend keeps as the
 * order's reply.
 */
class TransactionDetailP2PGiftReceiverPresenter(
    private val service: SmartphoneNetworkService,
    private val resources: ResourceProvider
) : TextWatcherAdapter(), GiftReceiverContract.Presenter {
    private var view: GiftReceiverContract.View? = null
    private var details: OrderDetails? = null
    private var answer = ""

    override fun attachView(view: TransactionDetailP2PContract.DetailView) {
        this.view = view as GiftReceiverContract.View
    }

    override fun detachView() {
        view = null
    }

    override fun setOrderDetails(orderDetails: OrderDetails?) {
        details = orderDetails
    }

    override fun loadDetails() {
        val view = view ?: return
        val details = details ?: return
        view.setTitle(R.string.pkapp_transactionDetailP2PGift_title_received)
        view.setContact(ContactDetailsDto(details.p2pSenderName, details.p2pSenderMobileNr))
        view.setAmount(AmountFormatter.format(details.requestedAmount ?: java.math.BigDecimal.ZERO))
        details.p2pInitiateMessage?.let(view::setSenderMessage)
        if (!details.p2pGiftIsUnboxed) {
            onAnimationFinished()
        }
        view.showPendingState(details.detailDate(), details.p2pReplyMessage)
        details.p2pReplyMessage?.let(view::setReceiverMessage)
    }

    override fun onAnimationFinished() {
        val details = details ?: return
        val uuid = details.orderUuid ?: return
        val view = view ?: return
        details.p2pGiftIsUnboxed = true
        view.lifecycleScope.launch {
            service.sendP2PStatus(uuid, P2PUpdateStatusRequestInfo(P2PActionInfo.GIFT_UNBOXED), "Marking the gift unboxed failed.")
        }
    }

    override fun loadEmojis() {
        view?.submitEmojis(resources.context.resources.getStringArray(ch.melrivel.payment.R.array.emoji_list_p2p_receive).toList())
    }

    override fun onEmojiSelected(emoji: String) {}

    override fun onContactsPermissionGranted() {}

    /** The answer's send icon: the answer goes to the backend as the order's reply. */
    override fun onClick(v: View) {
        val view = view ?: return
        val uuid = details?.orderUuid ?: return
        if (v.tag != "respond_2_send_request" || !view.isAnswerValid) return
        val message = answer
        view.lifecycleScope.launch {
            val sent = service.sendP2PStatus(uuid, P2PUpdateStatusRequestInfo(P2PActionInfo.COMMENT, message), "Sending the answer failed.")
            if (sent) {
                details?.p2pReplyMessage = message
                this@TransactionDetailP2PGiftReceiverPresenter.view?.showReceiverMessage()
            } else {
                this@TransactionDetailP2PGiftReceiverPresenter.view?.showBadConnectivityError()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        answer = s?.toString().orEmpty()
    }
}
