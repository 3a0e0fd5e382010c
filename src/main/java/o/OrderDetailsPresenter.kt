/*
 * Drives the details screen of a person-to-person money order for the user who replies to it.
 * Text-change callbacks copy the reply field into emojiText, emoji picks set emojiUsed, and button
 * taps reach onClick, which hands a reject, accept or respond action to scopedAppContext. Each
 * action shows progress, sends a p2pReply analytics event, calls orderService with orderId and
 * emojiText, and ends in a callback that hides progress and shows the outcome.
 * showTransactionDetails reads mTransaction, and the order's type and state decide which state
 * screen is shown.
 */
package o

import android.graphics.Color
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.model.OrderType
import org.joda.time.DateTime
import java.util.Arrays
import java.util.HashMap

abstract class OrderDetailsPresenter<T : OrderDetailsContract.DetailsView> internal constructor(
    paymentCtrl: PaymentController,
    userPreferences: OrderStates,
    getFormattedContactName: ContactNameFormatter,
    scopedAppContext: ScopedAppContext,
    qrHandler: QrHandler,
    formatter: ValueFormatter,
    statefulDecider: Any,
    internal val onClickHandler: OrderClickHandler,
    internal val coordinator: DetailsCoordinator,
    dataSource: OrderDataSource,
    internal val navigator: DetailsNavigator,
    getTransferPaymentType: TransferPaymentTypeProvider,
    resultDispatcher: ResultDispatcher,
    handler: Handler
) : BaseOrderDetailsPresenter<T>(paymentCtrl, userPreferences, getFormattedContactName, scopedAppContext, qrHandler, formatter, statefulDecider, dataSource, getTransferPaymentType, resultDispatcher, handler), OrderDetailsContract.DetailsPresenter {

    /**
     * The latest reply text, sent with reject, respond and accept. It stays null until the first
     * edit, so a reply made before any typing carries a null message.
     */
    private var emojiText: String? = null
    /**
     * Set to true only in onEmojiAdded and never reset here. trackReply reports it as didUseEmoji.
     */
    private var emojiUsed: Boolean = false

    override fun getBubbleDrawable(): Int {
        return ch.melrivel.payment.R.drawable.tw_sendempf_bubble2
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        //NOOP
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        //NOOP
    }

    override fun onDetailsClosed() {
        //NOOP
    }

    /**
     * Stores the whole field on every edit, so the text present when a button is tapped is the
     * text that gets sent.
     */
    override fun afterTextChanged(editable: Editable) {
        emojiText = editable.toString()
    }

    /**
     * Picks the action by the view's string tag, and a tag that matches none of the three does
     * nothing. Each branch wraps its work in a Runnable and passes it to onNavigationEvent on
     * scopedAppContext instead of running it here.
     */
    override fun onClick(view: View) {
        if ("reject_request_money" == view.tag) {
            val appContext = scopedAppContext
            val runnable = Runnable {
                attachedView.showProgress()
                // Analytics is recorded before the request, so the event is sent even if the
                // reject later fails.
                trackReply()
                // The first lambda handles success: it reloads the orders and shows the declined
                // state stamped with mTransaction.ctlModTs. The second shows the wrong-order-state
                // message. Both hide progress.
                orderService.rejectRequest(orderId, emojiText, {
                    AppLog.log("TransactionsAndBalanceUpdateService", "Reject request, getting orders")
                    reloadOrders()
                    attachedView.hideProgress()
                    attachedView.displayRequestDeclinedState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs))
                }, {
                    attachedView.hideProgress()
                    attachedView.showFailureResponse(AppResources.getString(R.string.orderservice_wrongOrderState))
                })
            }
            try {
                val args = arrayOf<Any>(runnable)
                // The context's class is resolved at runtime and the runnable is posted through its onNavigationEvent(Runnable)
                (ClassResolver.resolve(((ViewConfiguration.getWindowTouchSlop() shr 8) + 29060).toChar(), 32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), Color.red(0) + 2012) as Class<*>)
                    .getMethod("onNavigationEvent", Runnable::class.java).invoke(appContext, *args)
            } catch (e: Throwable) {
                // Reflective invoke wraps an exception thrown by the called method in
                // InvocationTargetException, so its cause is rethrown to expose the real error. A
                // throwable with no cause, such as a missing-method error, is rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        } else if ("accept_request_money" == view.tag) {
            val appContext = scopedAppContext
            // This branch builds no reply or analytics itself and passes the presenter to
            // AcceptRequestRunnable.
            val acceptRunnable = AcceptRequestRunnable(this)
            try {
                val args = arrayOf<Any>(acceptRunnable)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                (ClassResolver.resolve(((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 29059).toChar(), 31 - ExpandableListView.getPackedPositionChild(0L), (ViewConfiguration.getWindowTouchSlop() shr 8) + 2012) as Class<*>)
                    .getMethod("onNavigationEvent", Runnable::class.java).invoke(appContext, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        } else if ("respond_2_send_request" == view.tag) {
            val appContext = scopedAppContext
            // Deferred like the other branches, so progress, tracking and the service call start
            // only when scopedAppContext runs the runnable.
            val runnable = Runnable { respondToSendRequest() }
            try {
                val args = arrayOf<Any>(runnable)
                val keyChar = (View.MeasureSpec.getSize(0) + 29060).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                (ClassResolver.resolve(keyChar, 32 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1), 2011 - MotionEvent.axisFromString("")) as Class<*>)
                    .getMethod("onNavigationEvent", Runnable::class.java).invoke(appContext, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    /**
     * Both callbacks hide progress. DisplayReplyRunnable confirms the sent message, and
     * DisplayEmojiRunnable shows the respond error.
     */
    internal fun respondToSendRequest() {
        attachedView.showProgress()
        trackReply()
        orderService.respondToRequest(orderId, emojiText, DisplayReplyRunnable(this), DisplayEmojiRunnable(this))
    }

    /**
     * Identifies the counterparty by the sender's mobile number and name from the order. It
     * returns null while no transaction is loaded.
     */
    final override fun getContactDetails(): ContactDetailsDto? {
        val transaction = mTransaction
        return if (transaction != null) {
            findContact(transaction.p2pSenderMobileNr, transaction.p2pSenderName)
        } else null
    }

    final override fun loadEmojiList() {
        // Fills the view's picker from the string-array resource, keeping resource order.
        attachedView.setEmojiList(Arrays.asList(*AppResources.getStringArray(ch.melrivel.payment.R.array.emoji_list_transaction_detail)))
    }

    /**
     * Besides setting the flag, each pick sends its own addEmoji event carrying the emoji type.
     */
    final override fun onEmojiAdded(emojiType: String) {
        emojiUsed = true
        val props = HashMap<String, String>()
        props["emoji"] = emojiType
        Analytics.trackEvent("addEmoji", props)
    }

    /**
     * Sends two separate flags as "true"/"false" strings: didUseEmoji from the presenter's
     * emojiUsed, and p2pMessageContainsEmoji from whatever the view reports about the message.
     */
    private fun trackReply() {
        val props = HashMap<String, String>()
        props["didUseEmoji"] = emojiUsed.toString()
        props["p2pMessageContainsEmoji"] = attachedView.isEmojiUsed().toString()
        Analytics.trackEvent("p2pReply", props)
    }

    /**
     * Always sets the contact label, amount, both messages and the contact. A state screen is
     * added only for P2P_SEND_MONEY or P2P_REQUEST_MONEY. A send order that is neither successful
     * nor settled, or an order of any other type, gets no state screen.
     */
    final override fun showTransactionDetails() {
        val type = mTransaction.orderType
        val status = mTransaction.orderState

        if (type == OrderType.P2P_REQUEST_MONEY) {
            attachedView.setContactLabel(R.string.pkapp_transactionDetailP2PRequest_payer)
        } else {
            attachedView.setContactLabel(R.string.pkapp_transactionDetailP2PSend_beneficiary)
        }
        attachedView.setAmount(AmountFormatter.format(mTransaction.requestedAmount, true))

        attachedView.setInitiateMessage(mTransaction.p2pInitiateMessage)
        showContact(mTransaction)
        attachedView.setReplyMessage(mTransaction.p2pReplyMessage)

        if (type == OrderType.P2P_SEND_MONEY) {
            if (OrderStates.isSuccessful(status) || OrderStates.isSettled(status)) {
                attachedView.displaySendSuccessfulState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs), mTransaction.p2pReplyMessage)
            }
        } else if (type == OrderType.P2P_REQUEST_MONEY) {
            if (OrderStates.isPending(status) || OrderStates.isReminded(status)) {
                val time: DateTime?
                val text: String?
                if (OrderStates.isReminded(mTransaction.orderState)) {
                    time = mTransaction.ctlModTs
                    text = AppResources.getString(R.string.pkapp_transactionDetailP2PRequestMoney_confirmationReminded_payer)
                } else {
                    time = mTransaction.ctlCreTs
                    text = AppResources.getString(R.string.pkapp_se_52_8)
                }
                attachedView.displayRequestPendingState(DateFormatUtil.formatDateTime(time), text)
            } else if (OrderStates.isSuccessful(status) || OrderStates.isSettled(status)) {
                attachedView.displayRequestSuccessfulState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs))
            } else if (OrderStates.isDeclined(status)) {
                attachedView.displayRequestDeclinedState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs))
            } else if (OrderStates.isCanceled(status)) {
                attachedView.displayRequestCanceledByPrivateCustomerState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs))
            } else if (OrderStates.isExpired(status)) {
                attachedView.displayRequestExpiredState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs))
            } else if (OrderStates.isFailed(status) || OrderStates.isAborted(status)) {
                attachedView.displayRequestFailedState(DateFormatUtil.formatDateTime(mTransaction.ctlModTs))
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCustomerNameLoaded(p: OrderDetailsPresenter<*>, handler: NameResult) {
            val isSuccess = handler is NameResult.Error
            val isFailure = handler is NameResult.Empty

            if (isSuccess || isFailure) {
                if (isSuccess) {
                    val contact = (handler as NameResult.Error).throwable
                }

                p.attachedView.showFailureResponse(p.translations.getText("pkapp_customerservice_p2p_confirmationCancel_error_noCustomerName"))
            } else {
                p.trackReply()
                // The name is passed only for NameResult.Found. Any other subtype reaching this
                // branch sends a null name. OrderSuccessHandler carries the presenter into the
                // success path.
                p.orderService.acceptRequest(p.orderId, p.mTransaction.requestedAmount, (handler as? NameResult.Found)?.name, p.emojiText, OrderSuccessHandler(p))
            }
        }
    }

}
