/*
 * Predicate over order overview entries that TransactionHistoryMapper uses to detect a pending
 * BNPL debit. The pending check goes through the mapper's shared rules.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.scheme.sdk.model.TransactionSide

// Matches pending BNPL debit entries.
class BnplDebitFilter(private val mapper: TransactionHistoryMapper) : (OrderOverviewEntryResponse) -> Boolean {
    override fun invoke(entry: OrderOverviewEntryResponse): Boolean {
        return entry.bnplPurchaseOrderUuid != null &&
            entry.transactionSide == TransactionSide.DEBIT &&
            mapper.rules.isPending(entry.orderState)
    }
}
