/*
 * Contract for binding one transaction list item into a view holder typed for any
 * TransactionListItem subtype.
 */
package o

import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListItemViewHolderBase

public interface TransactionListItemBinder {
    public abstract fun bind(item: TransactionListItem, viewHolder: TransactionListItemViewHolderBase<out TransactionListItem>)
}
