package o

import ch.melrivel.scheme.sdk.model.OrderState

/**
 * The order state checks the transaction history maps its orders with (TransactionHistoryMapper,
 * BnplDebitFilter). Where the tree shows states, a check takes them:
 * - isPending also takes SUCCESSFUL: the mapper keeps a finished order of every type other than a
 *   payment only through the two checks it tries first (isPending, isInProgress; a manual booking
 *   or reversal through nothing else), the demo's order list (OrderOverviewEntriesStub) holds a
 *   successful P2P transfer, and a pay-later purchase counts as covered by the repayments this check
 *   takes; SUCCESSFUL is not in progress (the mapper weighs the cover of such purchases only when
 *   their state is neither in progress nor failed).
 * - isCompleted takes the states the transaction detail shows as completed
 *   (TransactionDetailPresenter.isSuccessfulOrder: SUCCESSFUL, WAITING_MERCHANT_UPDATE, ADVICE_PENDING).
 * - isQueued takes the P2P orders waiting for the other side's confirmation (P2P_WAITING_CONFIRMATION,
 *   _REMINDED): the mapper flags such a request as needing action only when it is outstanding, which
 *   a request is only through isHeld, isCaptured or isQueued, and sent money (in that state in the
 *   demo's SendMoneyResponder) only through isQueued or isRetried; isQueued is the check both try.
 *   It also takes the orders waiting for the other side to register (P2P_AWAITING_DORMANT_RECEIVER,
 *   _REGISTRATION_RECEIVER): the tree's history row shows such a transfer as pending, its amount
 *   greyed as a waiting order's, and the split takes such a request as sent to someone not registered.
 * - isVoided takes a P2P request that ended unpaid (declined, rejected, withdrawn or failed: the states
 *   isDeclined, isRejected, isCancelled and isFailed take). The tree's history row binds such requests
 *   (refused, aborted, error) and its request details show them, so the store holds them; the mapper
 *   keeps a finished request only through its not-outstanding checks, of which isVoided, isLocked and
 *   isArchived are called for nothing but a request (which of the three takes them changes nothing).
 * - isRefunded also takes money sent that the customer took back (CANCELED_BY_PRIVATECUSTOMER: it goes back to the
 *   sender): the tree's history row binds such an aborted send, and the mapper keeps finished sent money only through
 *   isPending, isInProgress, isRefunded and isSettledByAgent (its other callers take a cancelled order already).
 * - isInProgress takes the states of an order the backend is still processing (PROCESS_PAYMENT,
 *   PROCESS_P2P_TRANSFER ...): the tree's history row and transaction detail label in-progress orders
 *   with the "in progress" state text, and an LSV load's processing check is named isInProgressLsv.
 * - The transaction detail's checks (TransactionDetailPresenter's OrderStateChecker, which calls them in
 *   the same form but for isCanceled, this isCancelled) take the states their names and texts show:
 *   isEsrWaiting the state its text is named after (pkapp_transactionDetail_ESR_WaitingCreateReturn:
 *   ESR_WAITING_CREATE_RETURN), isEsrCanceled likewise CANCELED_BY_APP (_ESR_CreditCanceledByAppLimitExceeded),
 *   isInProgressLsv the in-progress states of a direct debit (PROCESS_*LSV), isTimeout, isWaitingPayment,
 *   isFullyRefunded and isPartiallyRefunded the states whose names carry their words.
 * Elsewhere the tree shows nothing, and a check takes the states whose names carry its word
 * (isFailed: FAILED, BOOKING_FAILED ...; isCancelled: CANCELED_BY_APP ..., CANCELLED_AFTER_CONFIRMATION);
 * a check whose word no state carries (isHeld, isLocked ...) takes none. A null state takes no check.
 */
object OrderStateRules {
    private fun OrderState?.carries(vararg words: String) = this != null && words.any { name.contains(it) }

    fun isPending(state: OrderState?) = state == OrderState.SUCCESSFUL || state.carries("PENDING")
    fun isInProgress(state: OrderState?) = state != null && state.name.startsWith("PROCESS_")
    fun isProcessing(state: OrderState?) = state.carries("PROCESSING")
    fun isFailed(state: OrderState?) = state.carries("FAILED")
    fun isCancelled(state: OrderState?) = state.carries("CANCELED", "CANCELLED")
    fun isRefunded(state: OrderState?) = state.carries("REFUNDED") || state == OrderState.CANCELED_BY_PRIVATECUSTOMER
    fun isAuthorised(state: OrderState?) = state.carries("AUTHORIZED", "AUTHORISED")
    fun isSettled(state: OrderState?) = state.carries("SETTLED")
    fun isSettledByAgent(state: OrderState?) = state.carries("SETTLED_BY_AGENT")
    fun isRejected(state: OrderState?) = state.carries("REJECTED")
    fun isConfirmed(state: OrderState?) = state.carries("CONFIRMED")
    fun isReserved(state: OrderState?) = state.carries("RESERVED")
    fun isReversed(state: OrderState?) = state.carries("REVERSED")
    fun isDeclined(state: OrderState?) = state.carries("DECLINED")
    fun isScheduled(state: OrderState?) = state.carries("SCHEDULED")
    fun isWaiting(state: OrderState?) = state.carries("WAITING")
    fun isActive(state: OrderState?) = state.carries("ACTIVE")
    fun isOpen(state: OrderState?) = state.carries("OPEN")
    fun isExpired(state: OrderState?) = state.carries("EXPIRED")
    fun isRecalled(state: OrderState?) = state.carries("RECALLED")
    fun isDisputed(state: OrderState?) = state.carries("DISPUTED")
    fun isExported(state: OrderState?) = state.carries("EXPORTED")
    fun isVoided(state: OrderState?) = isDeclined(state) || isRejected(state) || isCancelled(state) || isFailed(state)
    fun isLocked(state: OrderState?) = state.carries("LOCKED")
    fun isArchived(state: OrderState?) = state.carries("ARCHIVED")
    fun isQueued(state: OrderState?) = state in WAITING_FOR_OTHER_SIDE || state.carries("QUEUED")
    fun isRetried(state: OrderState?) = state.carries("RETRIED")
    fun isReminded(state: OrderState?) = state.carries("REMINDED")
    fun isHeld(state: OrderState?) = state.carries("HELD")
    fun isCaptured(state: OrderState?) = state.carries("CAPTURED")
    fun isTimeout(state: OrderState?) = state.carries("TIMEOUT")
    fun isInProgressLsv(state: OrderState?) = isInProgress(state) && state.carries("LSV")
    fun isWaitingPayment(state: OrderState?) = state.carries("WAITING_PAYMENT")
    fun isFullyRefunded(state: OrderState?) = state.carries("FULLY_REFUNDED")
    fun isPartiallyRefunded(state: OrderState?) = state.carries("PARTIALLY_REFUNDED")
    fun isEsrWaiting(state: OrderState?) = state == OrderState.ESR_WAITING_CREATE_RETURN
    fun isEsrCanceled(state: OrderState?) = state == OrderState.CANCELED_BY_APP
    /** Sent money held until its receiver registers or wakes a dormant account (the tree's row holder's isTransferPending). */
    fun isTransferPending(state: OrderState?) = state == OrderState.P2P_AWAITING_DORMANT_RECEIVER || state == OrderState.P2P_AWAITING_REGISTRATION_RECEIVER
    fun isCompleted(state: OrderState?) = state == OrderState.SUCCESSFUL || state == OrderState.WAITING_MERCHANT_UPDATE || state == OrderState.ADVICE_PENDING

    private val WAITING_FOR_OTHER_SIDE = setOf(OrderState.P2P_WAITING_CONFIRMATION, OrderState.P2P_WAITING_CONFIRMATION_REMINDED,
        OrderState.P2P_AWAITING_DORMANT_RECEIVER, OrderState.P2P_AWAITING_REGISTRATION_RECEIVER)
}
