/*
 * Built per row, this listener keeps the row's action, item and view holder. On any click it hands
 * all three to the view holder base class's static handleClick. The clicked view itself is
 * ignored.
 */
package transactions;

import android.view.View;

import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListItemViewHolderBase;

import o.TransactionItem;

/**
 * A transaction row's click: hands the row's item and holder to the list's action.
 */
public final class TransactionClickListener implements View.OnClickListener {
    private final TransactionAction action;
    private final TransactionItem item;
    private final TransactionListItemViewHolderBase<?> viewHolder;

    public TransactionClickListener(TransactionAction action, TransactionItem item, TransactionListItemViewHolderBase<?> viewHolder) {
        this.action = action;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        TransactionListItemViewHolderBase.handleClick(action, item, viewHolder);
    }
}
