package home

import android.view.View
import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import ch.melrivel.payment.ui.components.BaseViewHolder
import o.TransactionListItem

/** What the home's transaction section (TransactionHomeSection) shows: its card, and whether the last update failed. */
data class TransactionHomeUiState(val transactionItem: TransactionItemState, val isUpdateFailed: Boolean)

/** The section's card: loading, no transactions, the pending actions' count, or the last transaction's row. */
sealed class TransactionItemState {
    object Loading : TransactionItemState()

    object NoTransactions : TransactionItemState()

    data class PendingActions(val count: Int) : TransactionItemState()

    data class LastTransaction(val item: TransactionListItem) : TransactionItemState()
}

/** Binds a transaction row of the home's card: a tap on the row reports the row's item. */
internal fun BaseViewHolder.bind(type: ItemType, item: TransactionListItem, isLast: Boolean, inCard: Boolean, onClick: (View, TransactionListItem) -> Unit) {
    itemView.setOnClickListener { onClick(it, item) }
}
