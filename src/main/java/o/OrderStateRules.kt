package o

import ch.melrivel.scheme.sdk.model.OrderState

/**
 * The order state checks the transaction history maps its orders with (TransactionHistoryMapper,
 * BnplDebitFilter). The tree shows only this much of which states each check takes: a check takes
 * the states whose names carry its word (isFailed: FAILED, BOOKING_FAILED ...; isCancelled:
 * CANCELED_BY_APP ..., CANCELLED_AFTER_CONFIRMATION), and isCompleted also WAITING_MERCHANT_UPDATE,
 * which the mapper's pre-authorisation check takes as completed. A check whose word no state
 * carries (isInProgress, isQueued ...) takes none. A null state takes no check.
 */
object OrderStateRules {
    private fun OrderState?.carries(vararg words: String) = this != null && words.any { name.contains(it) }

    fun isPending(state: OrderState?) = state.carries("PENDING")
    fun isInProgress(state: OrderState?) = state.carries("IN_PROGRESS")
    fun isProcessing(state: OrderState?) = state.carries("PROCESSING")
    fun isFailed(state: OrderState?) = state.carries("FAILED")
    fun isCancelled(state: OrderState?) = state.carries("CANCELED", "CANCELLED")
    fun isRefunded(state: OrderState?) = state.carries("REFUNDED")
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
    fun isVoided(state: OrderState?) = state.carries("VOIDED")
    fun isLocked(state: OrderState?) = state.carries("LOCKED")
    fun isArchived(state: OrderState?) = state.carries("ARCHIVED")
    fun isQueued(state: OrderState?) = state.carries("QUEUED")
    fun isRetried(state: OrderState?) = state.carries("RETRIED")
    fun isHeld(state: OrderState?) = state.carries("HELD")
    fun isCaptured(state: OrderState?) = state.carries("CAPTURED")
    fun isCompleted(state: OrderState?) = state == OrderState.WAITING_MERCHANT_UPDATE || state.carries("COMPLETED")
}
