package o

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.detailDate
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentAuthorizationTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofTransactionTypeInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import core.ContentLoaderContract
import java.math.BigDecimal
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The generic transaction detail page's presenter (TransactionDetailGenericFragment, a merchant
 * payment, and TransferDetailFragment, a load or unload): given the order the launcher loaded, it
 * shows the merchant (with its branch, its transaction number and the order id, as the tree's
 * TransactionDetailPresenter.setMerchantInfo does; for a load or unload its kind and bank account) and
 * the amount as the title and the total; the order carries no coupons, image or benefit, so those sections are hidden. Its state
 * shows as the tree's transaction detail (TransactionDetailPresenter) shows it: a reserved payment's
 * waiting days, a status text (the total's top right) and a note (the entries info).
 */
class TransactionDetailGenericPresenter(
    private val view: TransactionDetailContract.TransactionDetailView,
    private val stringResolver: StringResolver,
) : TransactionDetailContract.TransactionDetailPresenter {
    private var details: OrderDetails? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null

    override fun onDetailsReady(orderDetails: OrderDetails?) {
        details = orderDetails
    }

    override fun getTitle(): String = details?.merchantName.orEmpty()

    override fun attachView(owner: LifecycleOwner) {}

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
    }

    override fun load() {
        val details = details ?: return
        callback?.inflateBaseLayout()
        val amount = details.requestedAmount?.let { AmountFormatter.format(it) }
        // A load or unload shows its kind and bank account in place of a merchant.
        when (details.orderType) {
            OrderTypeInfo.LOAD_LSV, OrderTypeInfo.LOAD_LSV_PREFINANCED -> view.showIbanDetails(amount, details.iban)
            OrderTypeInfo.UNLOAD_PC -> view.showCashLoad(details.iban, amount)
            OrderTypeInfo.LOAD_ESR -> {
                view.showEsr()
                view.setTotalAmount(amount, false)
            }
            OrderTypeInfo.MANUAL_BOOKING -> {
                view.showMelrivelMerchant()
                view.setTotalAmount(amount, false)
            }
            else -> {
                view.showMerchantInfo(details.merchantName, details.merchantBranchName, details.merchantTransactionReference, details.orderUuid?.toString())
                view.setTotalAmount(amount, false)
            }
        }
        // A payment to a registered merchant (UOF) shows its kind, a UOF payment without a subtype the generic label.
        if (details.orderType == OrderTypeInfo.PAYMENT_UOF) {
            view.showUof(stringResolver.getString(when (details.uofTransactionType ?: UofTransactionTypeInfo.UNDEFINED) {
                UofTransactionTypeInfo.UNSCHEDULED -> R.string.pkapp_transactionDetail_text_unscheduledUofPayment
                UofTransactionTypeInfo.UNDEFINED -> R.string.pkapp_transactionDetail_text_uofPaymentWithoutSubtype
                UofTransactionTypeInfo.RECURRING -> R.string.pkapp_transactionDetail_text_recurringUofPayment
                UofTransactionTypeInfo.INSTALLMENT -> R.string.pkapp_transactionDetail_text_installmentUofPayment
                UofTransactionTypeInfo.CUSTOMER_INITIATED -> R.string.pkapp_transactionDetail_text_customerInitiatedUofPayment
            }))
        }
        view.setDateTime(details.detailDate())
        view.hideCoupons()
        view.hideImageHolder()
        view.hideMelrivelBenefit()
        showState(details)
    }

    /** The state's waiting days, status and note, in the tree's order of checks; empty texts change nothing. */
    private fun showState(details: OrderDetails) {
        val state = details.orderState?.let { OrderState.valueOf(it.name) }
        val payment = details.orderType == OrderTypeInfo.PAYMENT || details.orderType == OrderTypeInfo.PAYMENT_UOF
        // A completed order with the merchant's page of its details links to it (the tree's isSuccessfulOrder).
        if (!details.orderDetailsUrl.isNullOrEmpty() && OrderStateRules.isCompleted(state)) {
            view.showSbsDetails()
        }
        if (payment && OrderStateRules.isReserved(state)) {
            // A reserved PRE_AUTH order shows a notice instead of a day count.
            if (details.paymentAuthorizationType == PaymentAuthorizationTypeInfo.PRE_AUTH) {
                view.showPreAuthWaiting()
            } else {
                val until = details.statusPendingUntilDate
                if (until == null) {
                    Logger.error("UI", "statusPendingUntilDate is null")
                }
                view.showPaymentWaiting(until?.let { ChronoUnit.DAYS.between(LocalDate.now(), it).toInt() } ?: 0)
            }
        }
        var note = if (payment && OrderStateRules.isCancelled(state)) {
            String.format(stringResolver.getString(R.string.pkapp_transactionDetail_text_deverredDeliveryTimeoutOrCanceledByMerchant),
                AmountFormatter.format(details.authorizedAmount ?: BigDecimal.ZERO))
        } else ""
        var status = ""
        when (details.orderType) {
            OrderTypeInfo.CREDIT, OrderTypeInfo.CREDIT_UOF -> when {
                OrderStateRules.isCancelled(state) -> note = stringResolver.getString(R.string.pkapp_transactionDetail_text_creditMerchantConfirmationCanceled)
                OrderStateRules.isReserved(state) -> {
                    note = stringResolver.getString(R.string.pkapp_transactionDetail_text_creditMerchantConfirmationReserved)
                    status = stringResolver.getString(R.string.pkapp_trans_history_detail_a_11)
                }
            }
            OrderTypeInfo.LOAD_LSV_PREFINANCED -> when {
                OrderStateRules.isExpired(state) || OrderStateRules.isTimeout(state) || OrderStateRules.isRejected(state) ->
                    note = stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvPrefinancedNOK)
                OrderStateRules.isFullyRefunded(state) ->
                    note = stringResolver.getString(R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvWaitingPaymentFullyRefunded)
                OrderStateRules.isPartiallyRefunded(state) ->
                    note = stringResolver.getString(R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvWaitingPaymentPartiallyRefunded)
                OrderStateRules.isFailed(state) -> note = stringResolver.getString(R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvFailed)
            }
            OrderTypeInfo.LOAD_LSV -> when {
                OrderStateRules.isInProgressLsv(state) || OrderStateRules.isWaitingPayment(state) -> {
                    status = stringResolver.getString(R.string.pkapp_transactionDetail_text_stateInProgress)
                    note = stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvWaiting)
                }
                OrderStateRules.isFailed(state) -> note = stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvFailed)
                OrderStateRules.isTimeout(state) -> note = stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvTimeout)
            }
            OrderTypeInfo.LOAD_ESR -> when {
                OrderStateRules.isEsrWaiting(state) -> note = stringResolver.getString(R.string.pkapp_transactionDetail_ESR_WaitingCreateReturn)
                OrderStateRules.isEsrCanceled(state) -> note = stringResolver.getString(R.string.pkapp_transactionDetail_ESR_CreditCanceledByAppLimitExceeded)
            }
            // A settled or completed unload still gets the in-progress status text.
            OrderTypeInfo.UNLOAD_PC -> when {
                OrderStateRules.isSettled(state) || OrderStateRules.isCompleted(state) ->
                    status = stringResolver.getString(R.string.pkapp_transactionDetail_text_stateInProgress)
                OrderStateRules.isEsrCanceled(state) || OrderStateRules.isFailed(state) ->
                    note = stringResolver.getString(R.string.pkapp_transactionDetail_unloadMoneyAdditionalInformation)
            }
            else -> {}
        }
        view.setTotalTopRightText(status)
        view.setEntriesInfo(note)
    }

    /** Opens the registered merchants (UOF connections), as the tree's onLearnMoreClicked does. */
    override fun onUofClicked() {
        (view as? TransactionDetailContract.ResultCallback)?.onAppLinkClicked(AppLink.UOF_CONNECTIONS.newLink)
    }

    /** Opens the merchant's page of the order's details, as the tree's onSbsLinkClicked does. */
    override fun onDetailsClicked() {
        val url = details?.orderDetailsUrl
        if (!url.isNullOrEmpty()) {
            (view as? TransactionDetailContract.ResultCallback)?.handleUri(Uri.parse(url))
        }
    }

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        callback = null
    }
}
