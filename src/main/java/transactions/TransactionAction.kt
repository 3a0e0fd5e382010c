package transactions

import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListItemViewHolderBase
import o.TransactionItem

/**
 * What the transaction history does when a row is tapped.
 */
fun interface TransactionAction {
    fun onTransactionClick(item: TransactionItem, viewHolder: TransactionListItemViewHolderBase<*>)
}
