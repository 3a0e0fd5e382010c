package app

import androidx.paging.PagingData
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.retrofit.model.OrderStateInfo
import java.math.BigDecimal
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import o.OrderStateRules
import o.TransactionHistoryUiState
import o.TransactionItem

/**
 * The transaction history's data, as TransactionHistoryViewModel reads it: the transactions page by
 * page, how many of them are open, and each one's payments and label.
 */
interface Repository {
    /** The transactions, newest first; groupId, when given, is the group to show expanded. */
    fun transactionPages(pageSize: Int, skipInitialLoad: Boolean, groupId: UUID?): Flow<PagingData<HistoryTransaction>>

    /** How many open transactions there are; null until it is known. */
    fun selectionCount(): Flow<Int?>

    /** The payments made toward a transaction (the repayments of a pay-later purchase). */
    suspend fun loadPayments(transaction: HistoryTransaction): List<Payment>

    /** The label a transaction is shown with besides its title (the credit provider of a pay-later purchase). */
    suspend fun loadLabel(transaction: HistoryTransaction): String?

    companion object {
        fun transactionPages(repository: Repository, pageSize: Int, skipInitialLoad: Boolean, groupId: UUID?) =
            repository.transactionPages(pageSize, skipInitialLoad, groupId)
    }
}

/** The history's paging settings. */
fun interface Config {
    fun pageSize(): Int
}

/** The source of the history's list items; the view model keeps it but calls nothing on it. */
interface ItemSource

/** The history's state: the list, whether there are open transactions, whether it is loading. */
typealias QueryInput = TransactionHistoryUiState

/**
 * One transaction of the history: its order group as the statement (null for an order the server
 * did not group) and its stored orders as the details.
 */
class HistoryTransaction(
    val id: UUID,
    val statement: Statement?,
    val details: List<OrderEntry>,
)

class Statement(val isOpen: Boolean?, val amount: BigDecimal?)

class Payment(val amount: BigDecimal?, val orderState: OrderState?)

data class HistoryEntry(val transaction: HistoryTransaction, val payments: List<Payment>, val label: String?)

/** A row of the history list, opening the detail of its group when tapped. */
class TransactionRow(
    val groupId: UUID,
    val title: String?,
    /** The title a load, unload or manual booking is shown under in place of [title]. */
    val titleRes: Int?,
    val amount: BigDecimal,
    val incoming: Boolean,
    val date: OffsetDateTime,
    val label: String?,
    /** False for a request that ended unpaid: it moved no money, so its amount has no sign. */
    val signed: Boolean,
    /** The state text of a P2P request or of sent money whose transfer is pending ([requestStateText]). */
    val stateRes: Int?,
    /** The colour of the state text ([requestStateColor]) and, while a request is open, of the amount ([requestAmountColor]). */
    val stateColor: Int,
    val amountColor: Int?,
) : TransactionItem

/** The states in which an order waits for the customer (the home screen's pending count). */
val WAITING_STATES = setOf(
    OrderStateInfo.P2P_WAITING_CONFIRMATION,
    OrderStateInfo.P2P_WAITING_CONFIRMATION_REMINDED,
    OrderStateInfo.WAITING_AUTHORIZATION,
    OrderStateInfo.AWAIT_PIN_CONFIRMATION,
)

/**
 * The statement of orders that have none of their own: open while one of them is outstanding (as
 * the store flagged it); its amount is their requested total.
 */
fun statementSummaryOf(details: List<OrderEntry>) = Statement(
    details.any { it.isOutstanding == true },
    details.fold(BigDecimal.ZERO) { sum, entry -> sum + (entry.requestedAmount ?: BigDecimal.ZERO) },
)

fun isSettled(payment: Payment) = payment.orderState == OrderState.SUCCESSFUL

/**
 * The title of a load, unload or manual booking, shown in place of its merchant (as
 * TransactionListItemViewHolder binds them); null for other types.
 */
fun typeTitle(type: OrderType?): Int? = when (type) {
    OrderType.LOAD_LSV, OrderType.LOAD_LSV_PREFINANCED -> R.string.pkapp_transactionOverview_text_loadBankAccount
    OrderType.LOAD_ESR -> R.string.pkapp_transactionOverview_text_loadESR
    OrderType.MANUAL_BOOKING -> R.string.pkapp_trans_history_25
    OrderType.UNLOAD_PC -> R.string.pkapp_transactionOverview_unloadMoney
    else -> null
}

/** A P2P request that ended unpaid (OrderStateRules.isVoided): it moved no money, so its amount has no sign. */
fun isUnpaidRequest(type: OrderType?, state: OrderState?): Boolean =
    type == OrderType.P2P_REQUEST_MONEY && OrderStateRules.isVoided(state)

/**
 * The state text of a P2P request, as TransactionListItemViewHolder binds it for the customer asked to
 * pay or, [incoming], for the requester (its isAborted, isSettled ... taken by the OrderStateRules checks of the states
 * they name: a completed request is the paid one), and sent money's pending transfer and cancellation (its isAborted)
 * as its send state binding does; null for other orders and for states it shows no text for.
 */
fun requestStateText(type: OrderType?, state: OrderState?, incoming: Boolean): Int? = when {
    type == OrderType.P2P_SEND_MONEY && OrderStateRules.isTransferPending(state) -> R.string.pkapp_transactionOverviewP2PDormant_text_moneyTransferPending
    type == OrderType.P2P_SEND_MONEY && OrderStateRules.isCancelled(state) -> R.string.pkapp_se_38_1
    type != OrderType.P2P_REQUEST_MONEY -> null
    OrderStateRules.isDeclined(state) -> R.string.pkapp_transactionOverviewP2PRequestMoney_text_authorizationDecline
    OrderStateRules.isCancelled(state) -> if (incoming) R.string.pkapp_se_29_1 else R.string.pkapp_se_60_1
    OrderStateRules.isCompleted(state) -> if (incoming) R.string.pkapp_se_19_1 else R.string.pkapp_se_47_1
    OrderStateRules.isReminded(state) -> if (incoming) R.string.pkapp_transactionOverviewP2PRequestMoney_confirmationReminded_beneficiary
        else R.string.pkapp_transactionOverviewP2PRequestMoney_confirmationReminded_payer
    OrderStateRules.isWaiting(state) -> if (incoming) R.string.pkapp_se_17_1 else R.string.pkapp_se_54_1
    OrderStateRules.isRejected(state) -> if (incoming) R.string.pkapp_se_26_1 else R.string.pkapp_se_58_1
    OrderStateRules.isFailed(state) && incoming -> R.string.pkapp_transactionOverviewP2PRequestMoney_text_failed
    else -> null
}

/**
 * The colour TransactionListItemViewHolder gives a request's state text: red once it ended unpaid
 * (OrderStateRules.isVoided: cancelled, rejected, declined, failed), the warning colour once reminded, else black.
 */
fun requestStateColor(state: OrderState?): Int = when {
    OrderStateRules.isVoided(state) -> R.color.errorTextColor
    OrderStateRules.isReminded(state) -> R.color.warningTextColor
    else -> R.color.melrivel_black
}

/** The holder greys a request's amount while it is open (waiting or reminded; a completed one is paid), and sent money's while its transfer is pending; null else. */
fun requestAmountColor(type: OrderType?, state: OrderState?): Int? =
    if (type == OrderType.P2P_REQUEST_MONEY && !OrderStateRules.isCompleted(state) &&
        (OrderStateRules.isWaiting(state) || OrderStateRules.isReminded(state)) ||
        type == OrderType.P2P_SEND_MONEY && OrderStateRules.isTransferPending(state)) R.color.melrivel_grey_2 else null

/**
 * The row of an entry: its first order's type title, counterpart or merchant, the total, signed by the side (unsigned
 * for a request that ended unpaid, [isUnpaidRequest]), and a request's state and its colours.
 */
fun toListItem(entry: HistoryEntry): TransactionItem {
    val first = entry.transaction.details.first()
    val amount = entry.transaction.statement?.amount ?: statementSummaryOf(entry.transaction.details).amount!!
    val incoming = first.transactionSide == TransactionSide.CREDIT
    val stateRes = requestStateText(first.orderType, first.orderState, incoming)
    return TransactionRow(
        entry.transaction.id,
        first.merchantName ?: (if (incoming) first.p2pSenderMobileNr ?: first.p2pRecipientMobileNr
            else first.p2pRecipientMobileNr ?: first.p2pSenderMobileNr),
        typeTitle(first.orderType),
        amount,
        incoming,
        OffsetDateTime.ofInstant(Instant.ofEpochMilli((first.ctlCreTs ?: first.sortDate).millis), ZoneId.systemDefault()),
        entry.label,
        !isUnpaidRequest(first.orderType, first.orderState),
        stateRes,
        if (stateRes == null) R.color.melrivel_black else requestStateColor(first.orderState),
        requestAmountColor(first.orderType, first.orderState),
    )
}

/** The dispatchers the view models run their work on. */
object AppDispatchers {
    fun background(): CoroutineDispatcher = Dispatchers.IO
}
