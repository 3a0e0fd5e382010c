/*
 * Turns one order, a group of transactions wrapped in OrderModel, into a transaction history row,
 * filling in the merchant or title, amount, timestamp, status text and colours, icons, divider and
 * the accessibility description. bindItem drives everything in a fixed order: bindCommon from the
 * base class, then the divider, then bindMode, which picks a per-order-type binder and finally
 * builds the content description, and last showActions for split, parent-order, pending and
 * reversal orders. Each step writes to the same inherited views, so a later step overwrites an
 * earlier one. describe runs inside bindMode, before showActions, so changes that showActions
 * makes to the title or amount are not in the content description. The companion's decode builds
 * one string used in that description from mutable tables, under a shared lock.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import java.math.BigDecimal
import common.AppLog
import common.CurrencyPrefixes
import common.CurrencyUnit
import common.DateFormats
import common.DisplayNameProvider
import common.ExpandClickListener
import common.MoneyFormats
import common.OrderModel
import common.OrderStateChecks
import common.StringDecoderState
import common.StringResources
import common.TransactionAmounts
import common.TransactionChecks
import common.TransactionGroups
import common.TransactionTitles
import common.TxInState
import org.joda.time.DateTime

/**
 * The row's inherited views (merchantName, amountView, stateView, timestamp, transactionIcon,
 * dividerImage, bnplIcon) hold all the state. stringProvider is used only for P2P titles, and
 * orderStateRepository only for the accessibility labels.
 */
class TransactionListItemViewHolder(
    v: View,
    private val itemViewHolderCommon: OrderStateChecks,
    private val stringProvider: DisplayNameProvider,
    private val orderStateRepository: StringResources
) : TransactionListItemViewHolderBase<OrderModel>(v) {

    /**
     * Set by ButterKnife view binding. Because it is lateinit, reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.transaction_history_item_layout)
    lateinit var transactionHistoryItemLayout: ConstraintLayout

    @BindView(R.id.transaction_history_inset)
    lateinit var insetView: View

    /**
     * transactionDescribed adds the "last transaction" accessibility prefix, and hasMoreParts
     * hides the divider image. The steps run in order because each can overwrite what the previous
     * one set.
     */
    fun bindItem(
        orderModel: OrderModel,
        transactionDescribed: Boolean,
        hasMoreParts: Boolean,
        expandClickListener: ExpandClickListener
    ) {
        bindCommon(orderModel, hasMoreParts, expandClickListener)
        val lastTxInState = orderModel.lastTransaction
        when {
            // isNested is a nullable Boolean, so only an explicit false hides the divider. Both
            // true and null clear the icon and show the inset divider, which is dotted unless
            // isLast is exactly false. A null isLast gives the default divider.
            lastTxInState.isNested == false -> {
                hideDivider()
            }
            else -> {
                clearIcon()
                showDivider(orderModel.isLast == false)
            }
        }

        // This runs after hideDivider/showDivider and decides visibility on its own. INVISIBLE
        // keeps the image's space in the layout, so rows line up whether or not more parts follow.
        if (hasMoreParts) {
            dividerImage.visibility = View.INVISIBLE
        } else {
            dividerImage.visibility = View.VISIBLE
        }

        bindMode(lastTxInState, transactionDescribed)

        // Any one of a parent order, a pending state or a reversal is enough to call showActions.
        // It runs after the content description has been built.
        if (lastTxInState.parentOrder() != null ||
            TransactionChecks.isPending(lastTxInState) ||
            TransactionChecks.isReversal(lastTxInState)
        ) {
            showActions(orderModel)
        }
    }

    private fun bindMode(txInState: TxInState, transactionDescribed: Boolean) {
        // Holds the creation time unless bindCancelledOrUpdated returns an update time, which then
        // becomes the time shown.
        var updateTimeOrCreationTime = txInState.createdAt
        // merchant
        txInState.merchant?.also {
            merchantName.text = it
        }

        // amount
        val visibleAmount =
            TransactionAmounts.formatAmount(
                txInState,
                true
            )
        amountView.text = visibleAmount
        applyAmountStyle()

        // transaction type
        val orderState = txInState.orderState
        val orderType = txInState.orderType
        // The first matching branch wins, and the cancelled-or-updated check comes before the type
        // checks. For example, a CREDIT order that counts as cancelled or updated goes to
        // bindCancelledOrUpdated and never reaches bindCredit. Order types not listed get only the
        // merchant, amount and timestamp.
        when {
            TransactionAmounts.isCancelledOrUpdated(txInState) -> {
                bindCancelledOrUpdated(txInState)?.also {
                    updateTimeOrCreationTime = it
                }
            }
            orderType == OrderType.CREDIT || orderType == OrderType.CREDIT_UOF -> bindCredit(orderState)
            orderType == OrderType.LOAD_LSV_PREFINANCED -> bindLsvPrefinanced(orderState)
            orderType == OrderType.LOAD_LSV -> bindLsv(orderState)
            orderType == OrderType.LOAD_ESR -> bindEsr(orderState)
            orderType == OrderType.MANUAL_BOOKING -> bindManualBooking()
            orderType == OrderType.UNLOAD_PC -> bindUnload(txInState)
            orderType == OrderType.P2P_SEND_MONEY || orderType == OrderType.P2P_REQUEST_MONEY -> bindP2p(txInState)
            orderType == OrderType.BANK_API_LOAD_PREPAID -> bindPrepaid(orderState)
            else -> {
            }
        }
        // timestamp
        timestamp.text = DateFormats.formatTimestamp(updateTimeOrCreationTime)

        // Must come after all the setText calls above, because describe reads the texts back from
        // the views.
        describe(transactionDescribed)
    }

    /**
     * Builds the spoken label from the views' current texts. With transactionDescribed true and a
     * state set, it reads: last-transaction label, merchant, amount label, decode result followed
     * by the amount, time label, timestamp, status label, state. Each part is separated by a
     * space.
     */
    private fun describe(transactionDescribed: Boolean) {
        val sb = StringBuilder()

        if (transactionDescribed) {
            sb.append(orderStateRepository.getString(R.string.pkapp_home_text_accessibilityLastTransaction))
                .append(" ")
        }

        sb.append(merchantName.text.toString())
            .append(" ")
            .append(orderStateRepository.getString(R.string.pkapp_general_text_accessibilityAmount))
            .append(" ")
        // The arguments are computed at run time from platform values, and the interned result is
        // placed straight before the amount text with no space between them.
        sb.append(
            decode(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1221463823,
                Color.red(0).toShort(),
                (ExpandableListView.getPackedPositionChild(0L) + 89).toByte(),
                ExpandableListView.getPackedPositionType(0L) - 11,
                -1444233319 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ).intern()
        )
            .append(amountView.text.toString())
            .append(" ")

        sb.append(orderStateRepository.getString(R.string.pkapp_general_text_accessibilityTime))
            .append(" ")
            .append(timestamp.text.toString())
            .append(" ")

        // The status part is added only when the type-specific binding left some text in
        // stateView.
        if (stateView.text.isNotEmpty()) {
            sb.append(orderStateRepository.getString(R.string.pkapp_general_text_accessibilityStatus))
                .append(" ")
                .append(stateView.text.toString())
        }

        // StringBuilder is a CharSequence, so it is assigned directly without toString.
        transactionHistoryItemLayout.contentDescription = sb
    }

    /**
     * A flat row: no inset, and the default divider drawable.
     */
    private fun hideDivider() {
        insetView.visibility = View.GONE
        dividerImage.setImageResource(R.drawable.divider_default)
    }

    /**
     * isDotted comes from isLast == false in bindItem, so the dotted drawable marks non-final
     * nested rows.
     */
    private fun showDivider(isDotted: Boolean) {
        insetView.visibility = View.VISIBLE
        if (isDotted) {
            dividerImage.setImageResource(R.drawable.divider_dotted)
        } else {
            dividerImage.setImageResource(R.drawable.divider_default)
        }
    }

    /**
     * Only the awaiting-payment state changes the row: warning text, warning colour and the alert
     * icon. Any other state leaves the row as bindCommon set it.
     */
    private fun bindPrepaid(orderState: OrderState) {
        if (!OrderStateChecks.isAwaitingPayment(orderState)) {
            return
        }
        stateView.setText(R.string.pkapp_trans_history_18)
        stateView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.warningTextColor
            )
        )
        showAlertIcon()
    }

    /**
     * The order matters: bindAmount can show the alert icon through updateAlertIcon, and
     * bindP2pState then sets the status text. The attachment icon is only ever made visible here
     * and never hidden.
     */
    private fun bindP2p(txInState: TxInState) {
        bindTitle(txInState)
        bindAmount(txInState)
        if (txInState.hasAttachment == true) {
            transactionIcon.visibility = View.VISIBLE
            transactionIcon.setImageResource(R.drawable.tw_transaction_ico_attachment)
        }
        bindP2pState(txInState)
    }

    private fun showUofIcon() {
        transactionIcon.visibility = View.VISIBLE
        transactionIcon.setImageResource(R.drawable.ic_list_uof)
    }

    /**
     * Nulling the drawable as well as hiding the view means a reused row does not keep an old
     * icon.
     */
    private fun clearIcon() {
        transactionIcon.setImageDrawable(null)
        transactionIcon.visibility = View.GONE
    }

    /**
     * The amount turns black first, then grey while the unload is processing or submitted. Failed
     * or error states keep the black amount and add only the alert icon, with no status text.
     */
    private fun bindUnload(txInState: TxInState) {
        val orderState = txInState.orderState
        merchantName.setText(R.string.pkapp_transactionOverview_unloadMoney)
        amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
        when {
            OrderStateChecks.isProcessing(orderState) || OrderStateChecks.isSubmitted(orderState) -> {
                stateView.setText(R.string.pkapp_transactionOverview_text_stateInProgress)
                stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
                amountView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.melrivel_grey_2
                    )
                )
            }
            OrderStateChecks.isFailed(orderState) || OrderStateChecks.isError(
                orderState
            ) -> {
                showAlertIcon()
            }
            else -> {
            }
        }
    }

    private fun bindManualBooking() {
        merchantName.setText(R.string.pkapp_trans_history_25)
    }

    /**
     * Failed and rejected both just show the alert icon. No status text is set for any ESR state.
     */
    private fun bindEsr(orderState: OrderState) {
        merchantName.setText(R.string.pkapp_transactionOverview_text_loadESR)
        if (OrderStateChecks.isFailed(orderState)) {
            showAlertIcon()
        } else if (OrderStateChecks.isRejected(orderState)) {
            showAlertIcon()
        }
    }

    /**
     * Open or authorized counts as in progress: black status text and a grey amount. Error or
     * aborted shows the canceled text in the error colour plus the alert icon. Other states leave
     * stateView untouched.
     */
    private fun bindLsv(orderState: OrderState) {
        merchantName.setText(R.string.pkapp_transactionOverview_text_loadBankAccount)
        when {
            OrderStateChecks.isOpen(orderState) ||
                OrderStateChecks.isAuthorized(orderState) -> {
                stateView.setText(R.string.pkapp_transactionOverview_text_stateInProgress)
                stateView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.melrivel_black
                    )
                )
                amountView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.melrivel_grey_2
                    )
                )
            }
            OrderStateChecks.isError(orderState) ||
                OrderStateChecks.isAborted(orderState) -> {
                stateView.setText(R.string.pkapp_transactionOverviewLsvPrefinanced_text_canceled)
                stateView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.errorTextColor
                    )
                )
                showAlertIcon()
            }
            else -> {
            }
        }
    }

    private fun bindP2pState(txInState: TxInState) {
        when {
            txInState.orderType == OrderType.P2P_SEND_MONEY -> bindP2pSendState(txInState.orderState)
            else -> bindP2pRequestState(txInState)
        }
    }

    /**
     * Six terminal states share the canceled text and the alert icon. On-hold and disputed get the
     * alert icon with no status text.
     */
    private fun bindLsvPrefinanced(orderState: OrderState) {
        merchantName.setText(R.string.pkapp_transactionOverview_text_loadBankAccount)
        when {
            OrderStateChecks.isExpired(orderState) ||
                OrderStateChecks.isAborted(orderState) ||
                OrderStateChecks.isRevoked(orderState) ||
                OrderStateChecks.isReturned(orderState) ||
                OrderStateChecks.isTimedOut(orderState) ||
                OrderStateChecks.isError(orderState) -> {
                stateView.setText(R.string.pkapp_transactionOverviewLsvPrefinanced_text_canceled)
                stateView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.errorTextColor
                    )
                )
                showAlertIcon()
            }
            OrderStateChecks.isOnHold(orderState) ||
                OrderStateChecks.isDisputed(orderState) -> {
                showAlertIcon()
            }
            else -> {
            }
        }
    }

    /**
     * In progress greys the amount. Cancelled or reversed shows the alert icon and the cancelled
     * text in the error colour. Any other credit state sets nothing.
     */
    private fun bindCredit(orderState: OrderState) {
        when {
            OrderStateChecks.isInProgress(orderState) -> {
                stateView.setText(R.string.pkapp_transactionOverview_text_stateInProgress)
                stateView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.melrivel_black
                    )
                )
                amountView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.melrivel_grey_2
                    )
                )

            }
            OrderStateChecks.isCancelled(orderState) || OrderStateChecks.isReversed(
                orderState
            ) -> {
                showAlertIcon()
                stateView.setText(R.string.pkapp_transactionOverview_text_stateCancelled)
                stateView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.errorTextColor
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Returns a time only in the updated branch; both other branches return null, so bindMode
     * keeps the creation time.
     */
    private fun bindCancelledOrUpdated(txInState: TxInState): DateTime? {
        var updateTimeOrCreationTime: DateTime? = null
        val orderState = txInState.orderState
        // The reserved-amount case is checked first, so a pre-authorised payment that is still in
        // progress never reaches the cancelled or updated text.
        if (isReservedAmount(txInState, orderState)) {
            stateView.setText(R.string.pkapp_transactionOverview_text_stateReservedAmount)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            amountView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.melrivel_grey_2
                )
            )
        } else if (!TransactionAmounts.isUpdated(txInState) ||
            !(OrderStateChecks.isConfirmed(orderState) || OrderStateChecks.isReversed(orderState)) ||
            !TransactionAmounts.hasUpdateTime(txInState)
        ) {
            // This branch is reached when the transaction is not updated, is neither confirmed nor
            // reversed, or has no update time. For example, a reversed transaction with no update
            // time ends up here and shows as cancelled.
            if (OrderStateChecks.isCancelled(orderState) || OrderStateChecks.isReversed(
                    orderState
                )
            ) {
                showAlertIcon()
                stateView.setText(R.string.pkapp_transactionOverview_text_stateCancelled)
                stateView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.errorTextColor
                    )
                )
            }
        } else {
            // The final branch needs all three: updated, confirmed or reversed, and an update
            // time. If updatedAt is still null, the current time is shown. A reversed transaction,
            // for instance, gets the updated text in the error colour along with the alert icon.
            updateTimeOrCreationTime = txInState.updatedAt ?: DateTime.now()
            if (OrderStateChecks.isConfirmed(orderState)) {
                stateView.setText(R.string.pkapp_transactionOverview_text_stateUpdated)
                stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            } else {
                showAlertIcon()
                stateView.setText(R.string.pkapp_transactionOverview_text_stateUpdated)
                stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
            }
        }

        // Applies whichever branch above ran.
        if (txInState.orderType == OrderType.PAYMENT_UOF) {
            showUofIcon()
        }
        return updateTimeOrCreationTime
    }

    /**
     * Outgoing transactions are titled from the recipient name and incoming ones from the sender
     * name.
     */
    private fun bindTitle(txInState: TxInState) {
        if (!txInState.isIncoming()) {
            merchantName.text = TransactionTitles.resolve(txInState, stringProvider, txInState.recipientName)
        } else {
            merchantName.text = TransactionTitles.resolve(txInState, stringProvider, txInState.senderName)
        }
    }

    /**
     * If requestedAmount is null, the method returns before touching amountView, so the amount
     * formatted in bindMode stays, and updateAlertIcon is skipped.
     */
    private fun bindAmount(txInState: TxInState) {
        if (txInState.requestedAmount == null) {
            AppLog.warn("UI", "Can't display amount, missing requested amount")
            return
        }
        val currencyCodeSymbol =
            currencyPrefix(txInState.orderType, txInState.isIncoming())
        val actualAmount = MoneyFormats.TextFormat.formatAmount(txInState.requestedAmount!!)
        val fullAmount = "$currencyCodeSymbol$actualAmount"
        // An unrevealed gift shows a fixed symbol instead of the amount. isRevealed must be
        // exactly false, so a null value shows the amount.
        val txtAmount =
            if ((txInState.isGift == true &&
                    txInState.isRevealed == false)
            ) {
                "\uD83C\uDF81"
            } else {
                fullAmount
            }
        amountView.text = txtAmount
        applyAmountStyle()
        updateAlertIcon(txInState)
    }

    // The sign depends on the direction, inverted for P2P send orders
    private fun currencyPrefix(orderType: OrderType, isIncoming: Boolean): String {
        val isP2pSend = orderType == OrderType.P2P_SEND_MONEY
        return if ((isIncoming && isP2pSend) || (!isIncoming && !isP2pSend)) {
            CurrencyPrefixes.debit(CurrencyUnit.DEFAULT)
        } else {
            CurrencyPrefixes.credit(CurrencyUnit.DEFAULT)
        }
    }

    private fun updateAlertIcon(txInState: TxInState) {
        val orderState = txInState.orderState
        when {
            // Only the failure states get the alert icon; a settled P2P transaction gets none.
            OrderStateChecks.isAborted(orderState) ||
                OrderStateChecks.isAuthorizationDeclined(orderState) ||
                OrderStateChecks.isAuthorizationFailed(orderState) ||
                OrderStateChecks.isRefused(orderState) -> showAlertIcon()
            else -> {
            }
        }
    }

    /**
     * All three must hold: order type PAYMENT, an in-progress state, and PRE_AUTH authorization.
     */
    private fun isReservedAmount(
        txInState: TxInState,
        orderState: OrderState
    ): Boolean {
        return txInState.orderType == OrderType.PAYMENT
            && OrderStateChecks.isInProgress(orderState)
            && txInState.authorizationType == PaymentAuthorizationType.PRE_AUTH
    }

    /**
     * A declined or failed authorization is checked first and overrides the direction-specific
     * texts. It sets only the text and colour here, and any alert icon comes from updateAlertIcon
     * in bindAmount.
     */
    private fun bindP2pRequestState(txInState: TxInState) {
        val orderState = txInState.orderState
        if (OrderStateChecks.isAuthorizationDeclined(orderState) ||
            OrderStateChecks.isAuthorizationFailed(orderState)
        ) {
            stateView.setText(R.string.pkapp_transactionOverviewP2PRequestMoney_text_authorizationDecline)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
            return
        }
        if (txInState.isIncoming()) {
            bindRequestStateAsBeneficiary(orderState)
            return
        }
        bindRequestStateAsPayer(orderState)
    }

    /**
     * Only the first matching state applies. Waiting and reminded also grey the amount, and any
     * unlisted state leaves stateView untouched.
     */
    private fun bindRequestStateAsPayer(orderState: OrderState) {
        if (OrderStateChecks.isAborted(orderState)) {
            stateView.setText(R.string.pkapp_se_60_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
        } else if (OrderStateChecks.isSettled(orderState)) {
            stateView.setText(R.string.pkapp_se_47_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
        } else if (OrderStateChecks.isWaiting(orderState)) {
            stateView.setText(R.string.pkapp_se_54_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isReminded(orderState)) {
            stateView.setText(R.string.pkapp_transactionOverviewP2PRequestMoney_confirmationReminded_payer)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.warningTextColor))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isRefused(orderState)) {
            stateView.setText(R.string.pkapp_se_58_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
        }
    }

    /**
     * The same chain as the payer side, with two extra states: scheduled, and error, which also
     * shows the alert icon.
     */
    private fun bindRequestStateAsBeneficiary(orderState: OrderState) {
        if (OrderStateChecks.isAborted(orderState)) {
            stateView.setText(R.string.pkapp_se_29_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
        } else if (OrderStateChecks.isSettled(orderState)) {
            stateView.setText(R.string.pkapp_se_19_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
        } else if (OrderStateChecks.isWaiting(orderState)) {
            stateView.setText(R.string.pkapp_se_17_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isScheduled(orderState)) {
            stateView.setText(R.string.pkapp_se_31_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isReminded(orderState)) {
            stateView.setText(R.string.pkapp_transactionOverviewP2PRequestMoney_confirmationReminded_beneficiary)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.warningTextColor))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isRefused(orderState)) {
            stateView.setText(R.string.pkapp_se_26_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
        } else if (OrderStateChecks.isError(orderState)) {
            stateView.setText(R.string.pkapp_transactionOverviewP2PRequestMoney_text_failed)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
            showAlertIcon()
        }
    }

    /**
     * Scheduled and transfer-pending grey the amount. Aborted and settled set only the status
     * text, and other states leave it unchanged.
     */
    private fun bindP2pSendState(orderState: OrderState) {
        if (OrderStateChecks.isScheduled(orderState)) {
            stateView.setText(R.string.pkapp_se_31_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isTransferPending(orderState)) {
            stateView.setText(R.string.pkapp_transactionOverviewP2PDormant_text_moneyTransferPending)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        } else if (OrderStateChecks.isAborted(orderState)) {
            stateView.setText(R.string.pkapp_se_38_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.errorTextColor))
        } else if (OrderStateChecks.isSettled(orderState)) {
            stateView.setText(R.string.pkapp_se_33_1)
            stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
        }
    }

    /**
     * bnplIcon is shown on every call. When the last transaction is cancelled, the only other
     * effects are the split and UOF icons and a hidden amount.
     */
    private fun showActions(view: OrderModel) {
        bnplIcon.visibility = View.VISIBLE
        if (isOpenSplit(view)) {
            showSplitIcon()
        }

        // The UOF icon appears if any booked transaction in the order is PAYMENT_UOF, not only the
        // last one.
        if (view.transactions.any { TransactionChecks.isBooked(it) && it.orderType == OrderType.PAYMENT_UOF }) {
            showUofIcon()
        }

        val lastTx = view.lastTransaction
        if (!OrderStateChecks.isCancelled(lastTx.orderState)) {
            // A split that is not cancelled rebinds the whole row as a P2P row from the first
            // transaction, then hides the amount, so whatever bindAmount wrote stays invisible.
            if (lastTx.isSplit == true) {
                bindP2p(view.firstTransaction)
                amountView.visibility = View.INVISIBLE
                return
            }
            if (lastTx.parentOrder() != null) {
                // Adds up the paid parts, counting a null amount as zero. For example, parts of 20
                // and 30 against a last amount of 100 give 50 < 100, so the title is taken from
                // the first transaction.
                val sum = view.transactions
                    .filter { TransactionChecks.isPaidPart(it) }
                    .fold(BigDecimal.valueOf(0)) { acc, partOfTx ->
                        acc.add(partOfTx.amount ?: BigDecimal.ZERO)
                    }

                // BigDecimal's < uses compareTo, which ignores scale, so 50.00 and 50 count as
                // equal and do not retitle.
                if (sum < lastTx.amount) {
                    bindTitle(view.firstTransaction)
                }
            } else if (TransactionChecks.isPending(lastTx)) {
                // A pending order takes its status from the first transaction's P2P state, and its
                // amount is hidden.
                bindP2pState(view.firstTransaction)
                amountView.visibility = View.INVISIBLE
            }
            return
        }
        amountView.visibility = View.INVISIBLE
    }

    /**
     * Both must be true: the last transaction is a split, and the group still has open parts.
     */
    private fun isOpenSplit(view: OrderModel): Boolean {
        return view.lastTransaction.isSplit == true &&
            TransactionGroups.hasOpenParts(view.transactions)
    }

    companion object {
        /**
         * decode reads from encryptedBytes whenever it is non-null, and reads encryptedShorts only
         * when encryptedBytes is null.
         */
        private var encryptedShorts: ShortArray? = null
        private var encryptedBytes: ByteArray? = byteArrayOf(-90, 93, 0)
        /**
         * Added to lengthSeed to get the length, and to a table entry when the length is read from
         * the table.
         */
        private var indexOffset: Int = 14
        /**
         * Added to position to turn it into a table index.
         */
        private var indexBase: Int = -1221463823
        /**
         * Added to charSeed to give the first character, which takes no table read.
         */
        private var charBase: Int = 1444233386

        // Decodes an obfuscated string constant from the tables above.
        private fun decode(position: Int, addend: Short, xorKey: Byte, lengthSeed: Int, charSeed: Int): String {
            val result: String
            // StringDecoderState's index, current, previous and count are shared mutable fields,
            // so the lock keeps concurrent calls from interleaving their updates.
            synchronized(StringDecoderState.lock) {
                val sb = StringBuilder()
                var length = lengthSeed + indexOffset
                // Only a computed length of exactly -1 means the real length is stored in the
                // table at indexBase + position. That entry plus indexOffset is narrowed to a byte
                // or short.
                val fromTable = length == -1
                if (fromTable) {
                    length = if (encryptedBytes != null)
                        (encryptedBytes!![indexBase + position] + indexOffset).toByte().toInt()
                    else
                        (encryptedShorts!![indexBase + position] + indexOffset).toShort().toInt()
                }
                // A length of zero or less returns an empty string.
                if (length > 0) {
                    // The index starts at the last entry the string needs and walks downward. When
                    // the length came from the table, it starts one entry higher.
                    StringDecoderState.index = position + length - 2 + indexBase + (if (fromTable) 1 else 0)
                    StringDecoderState.current = (charSeed + charBase).toChar()
                    sb.append(StringDecoderState.current)
                    StringDecoderState.previous = StringDecoderState.current
                    StringDecoderState.count = 1

                    // A length of n reads n - 1 table entries, since the first character came from
                    // charSeed.
                    while (StringDecoderState.count < length) {
                        if (encryptedBytes != null) {
                            val value = encryptedBytes!![StringDecoderState.index--]
                            // Each character is the previous character's code plus the entry after
                            // adding addend, narrowing and XORing with xorKey. toChar keeps the
                            // low 16 bits.
                            StringDecoderState.current =
                                (StringDecoderState.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = encryptedShorts!![StringDecoderState.index--]
                            StringDecoderState.current =
                                (StringDecoderState.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                        }

                        sb.append(StringDecoderState.current)
                        StringDecoderState.previous = StringDecoderState.current
                        StringDecoderState.count++
                    }
                }
                result = sb.toString()
            }

            return result
        }
    }
}
