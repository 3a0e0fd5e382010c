/*
 * Adds the inset view and the item's ConstraintLayout to the shared row bindings for a
 * TransactionListItemViewHolder, releasing both before the base releases its fields.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class TransactionListItemViewHolder_ViewBinding extends TransactionListItemViewHolderBase_ViewBinding {
    private TransactionListItemViewHolder target;

    public TransactionListItemViewHolder_ViewBinding(TransactionListItemViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Looked up as a plain View with no type cast, so any view class under this id is
        // accepted.
        target.insetView = Utils.findRequiredView(source, R.id.transaction_history_inset, "field 'insetView'");
        target.transactionHistoryItemLayout = Utils.findRequiredViewAsType(source, R.id.transaction_history_item_layout, "field 'transactionHistoryItemLayout'", ConstraintLayout.class);
    }

    @Override
    public final void unbind() {
        TransactionListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here, before super.unbind runs, so the base fields are not
        // cleared twice.
        this.target = null;

        target.insetView = null;
        target.transactionHistoryItemLayout = null;
        super.unbind();
    }
}
