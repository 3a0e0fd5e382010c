/*
 * Maps one order overview response to an OrderOverviewEntryEntity with an outstanding flag, or to
 * null when no rule decides that flag. It first uses the whole order list to decide whether BNPL
 * credits cover the entry. A first-match `when` chain then sets the flag from the order type and
 * state, checked through the injected OrderStateRules, which BnplDebitFilter also reads. Last, it
 * builds the entity with local fields and a creation time taken from a pending BNPL debit when one
 * exists.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal
import org.joda.time.DateTime

class TransactionHistoryMapper(internal val rules: OrderStateRules) {

    /**
     * allOrders is scanned for every entry, so the result depends on the whole list and not only
     * on the entry itself.
     */
    fun map(entry: OrderOverviewEntryResponse, allOrders: List<OrderOverviewEntryResponse>): OrderOverviewEntryEntity? {
        val orderType = entry.orderType
        val orderState = entry.orderState
        // A payment that has a credit provider name is not treated as a plain payment, so it can
        // only reach the credit-provider branches further down.
        val isPayment = (orderType == OrderType.PAYMENT || orderType == OrderType.PAYMENT_UOF) && entry.creditProviderName == null
        val isCredit = orderType == OrderType.CREDIT || orderType == OrderType.CREDIT_UOF
        val isP2P = orderType == OrderType.P2P_SEND_MONEY || orderType == OrderType.P2P_REQUEST_MONEY

        // Uncovered: no pending BNPL debit exists and the pending BNPL credits don't reach the paid amount
        var isBnplUncovered = false
        // For a null, failed or in-progress state, isBnplUncovered stays false, so a
        // credit-provider entry in that state resolves to not outstanding.
        if (orderState != null && !rules.isFailed(orderState) && !rules.isInProgress(orderState)) {
            // A single pending BNPL debit anywhere in the list counts as coverage.
            val hasPendingBnplDebit = allOrders.any { BnplDebitFilter(this).invoke(it) }
            if (!hasPendingBnplDebit) {
                val isBnplCredit = allOrders
                val arrayList = ArrayList<OrderOverviewEntryResponse>()
                for (item in isBnplCredit) {
                    if (item.bnplPurchaseOrderUuid != null && item.transactionSide == TransactionSide.CREDIT && rules.isPending(item.orderState)) {
                        arrayList.add(item)
                    }
                }
                var bigDecimal = BigDecimal.valueOf(0L)
                for (item in arrayList) {
                    // A credit with a null paid amount adds zero to the sum.
                    bigDecimal = bigDecimal.add(item.paidAmount ?: BigDecimal.ZERO)
                }

                // compareTo ignores scale, so credits of 30.00 and 20 against a paid amount of 50
                // sum to 50.00 and count as covered. With no pending credits at all, the entry is
                // always uncovered.
                var compare: Boolean = !arrayList.isEmpty() && bigDecimal.compareTo(entry.paidAmount) >= 0
                isBnplUncovered = !compare
            }
        }

        val isOutstanding: Boolean?
        when {
            orderState == null -> isOutstanding = null
            isPayment && !isPreAuthWaiting(orderState, entry) -> isOutstanding = false
            isCredit && (rules.isPending(orderState) || rules.isInProgress(orderState) || rules.isFailed(orderState)) -> isOutstanding = false
            orderType == OrderType.REVERSAL && (rules.isPending(orderState) || rules.isInProgress(orderState)) -> isOutstanding = false
            orderType == OrderType.LOAD_LSV && (rules.isPending(orderState) || rules.isInProgress(orderState) || rules.isCancelled(orderState) || rules.isRefunded(orderState)) -> isOutstanding = false
            // Any LOAD_LSV_PREFINANCED state not listed here falls through and can still be
            // settled by the credit-provider branches, or otherwise ends as null.
            orderType == OrderType.LOAD_LSV_PREFINANCED && (rules.isPending(orderState) || rules.isInProgress(orderState) || rules.isAuthorised(orderState) || rules.isRefunded(orderState) ||
                    rules.isSettled(orderState) || rules.isRejected(orderState) || rules.isProcessing(orderState) || rules.isConfirmed(orderState) ||
                    rules.isReserved(orderState) || rules.isReversed(orderState) || rules.isDeclined(orderState) || rules.isScheduled(orderState) ||
                    rules.isWaiting(orderState) || rules.isActive(orderState) || rules.isOpen(orderState) || rules.isCancelled(orderState)) -> isOutstanding = false
            // Every UNLOAD_PC state except confirmed or expired resolves to false. Those two
            // states reach the true branch below.
            orderType == OrderType.UNLOAD_PC && !(rules.isConfirmed(orderState) || rules.isExpired(orderState)) -> isOutstanding = false
            orderType == OrderType.LOAD_ESR && (rules.isPending(orderState) || rules.isInProgress(orderState) || rules.isRecalled(orderState) || rules.isDisputed(orderState)) -> isOutstanding = false
            orderType == OrderType.MANUAL_BOOKING && (rules.isPending(orderState) || rules.isInProgress(orderState)) -> isOutstanding = false
            orderType == OrderType.BANK_API_LOAD_PREPAID && (rules.isPending(orderState) || rules.isInProgress(orderState) || rules.isExported(orderState)) -> isOutstanding = false
            isP2P && (rules.isPending(orderState) || rules.isInProgress(orderState) || when {
                // Since orderType is P2P_SEND_MONEY here, matchesP2P reduces to a check that the
                // side is DEBIT.
                orderType == OrderType.P2P_SEND_MONEY -> matchesP2P(orderType, entry.transactionSide) && (rules.isRefunded(orderState) || rules.isSettledByAgent(orderState))
                orderType == OrderType.P2P_REQUEST_MONEY -> rules.isRefunded(orderState) || rules.isSettledByAgent(orderState) || rules.isVoided(orderState) || rules.isLocked(orderState) || rules.isArchived(orderState)
                else -> false
            }) -> isOutstanding = false
            // Credit-provider entries are decided only after all type-specific false rules have
            // been tried.
            entry.creditProviderName != null && !isBnplUncovered -> isOutstanding = false
            isPayment && isPreAuthWaiting(orderState, entry) -> isOutstanding = true
            isCredit && rules.isCompleted(orderState) -> isOutstanding = true
            orderType == OrderType.LOAD_LSV && (rules.isReversed(orderState) || rules.isDeclined(orderState)) -> isOutstanding = true
            orderType == OrderType.UNLOAD_PC && (rules.isConfirmed(orderState) || rules.isExpired(orderState)) -> isOutstanding = true
            isP2P && when {
                orderType == OrderType.P2P_SEND_MONEY -> matchesP2P(orderType, entry.transactionSide) && (rules.isQueued(orderState) || rules.isRetried(orderState))
                orderType == OrderType.P2P_REQUEST_MONEY -> rules.isHeld(orderState) || rules.isCaptured(orderState) || rules.isQueued(orderState)
                else -> false
            } -> isOutstanding = true
            entry.creditProviderName != null && isBnplUncovered -> isOutstanding = true
            else -> isOutstanding = null
        }

        return if (isOutstanding != null) {
            val booleanValue = isOutstanding
            val creationTime = resolveCreationTime(entry, allOrders)
            val orderUuid = entry.orderUuid
            val create = EntryViewFactory.create(entry)
            // The second flag is always true. The third flag holds only for outstanding entries
            // that are either P2P request debits waiting for confirmation or credit-provider
            // entries.
            val icon = OrderOverviewDBModelLocalFields(booleanValue, true, booleanValue && ((orderType == OrderType.P2P_REQUEST_MONEY && entry.transactionSide == TransactionSide.DEBIT && listOf(OrderState.P2P_WAITING_CONFIRMATION, OrderState.P2P_WAITING_CONFIRMATION_REMINDED).contains(orderState)) || entry.creditProviderName != null), creationTime)
            OrderOverviewEntryEntity(orderUuid, create, icon, null)
        } else {
            // Returning null lets the caller drop entries whose flag no branch decided.
            Logger.warn(TAG, "Order entry has NULL as isOutstanding flag value")
            null
        }
    }

    private fun resolveCreationTime(entry: OrderOverviewEntryResponse, allOrders: List<OrderOverviewEntryResponse>): DateTime {
        // When a pending BNPL debit exists, every entry mapped against the same list gets that
        // debit's creation time.
        val orElse = allOrders.firstOrNull { BnplDebitFilter(this).invoke(it) }
        return orElse?.ctlCreTs ?: (entry.ctlCreTs)
    }

    companion object {
        private const val TAG = "TransactionHistoryMapper"

        private fun isPreAuthWaiting(orderState: OrderState, entry: OrderOverviewEntryResponse): Boolean {
            // Both checks must pass: the entry's state must equal WAITING_MERCHANT_UPDATE, and the
            // class-level OrderStateRules.isCompleted must accept it.
            return entry.paymentAuthorizationType == PaymentAuthorizationType.PRE_AUTH && entry.orderState == OrderState.WAITING_MERCHANT_UPDATE && OrderStateRules.isCompleted(orderState)
        }

        private fun matchesP2P(type: OrderType?, side: TransactionSide?): Boolean {
            // This is true for a send-money debit or a request-money credit. A null type or side
            // gives false.
            return OrderType.P2P_SEND_MONEY == type && TransactionSide.DEBIT == side ||
                OrderType.P2P_REQUEST_MONEY == type && TransactionSide.CREDIT == side
        }
    }
}
