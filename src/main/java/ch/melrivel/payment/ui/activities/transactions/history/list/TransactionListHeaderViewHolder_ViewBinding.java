/*
 * Sets the single header text view of a TransactionListHeaderViewHolder from the inflated view and
 * clears it on unbind, which can run only once per binding.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class TransactionListHeaderViewHolder_ViewBinding implements Unbinder {
    private TransactionListHeaderViewHolder target;

    public TransactionListHeaderViewHolder_ViewBinding(TransactionListHeaderViewHolder target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.transactionHistoryHeader, "field 'header'", TextView.class);
    }

    @Override
    public final void unbind() {
        TransactionListHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields is what makes a second unbind throw.
        this.target = null;

        target.header = null;
    }
}
