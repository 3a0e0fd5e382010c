/*
 * Binds the group-row views (total amount, collapse chevron and the container for the group's
 * entries) of a TransactionListGroupViewHolder, on top of the shared row views bound by the base
 * class.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class TransactionListGroupViewHolder_ViewBinding extends TransactionListItemViewHolderBase_ViewBinding {
    private TransactionListGroupViewHolder target;

    public TransactionListGroupViewHolder_ViewBinding(TransactionListGroupViewHolder target, View source) {
        // The base constructor binds the common row fields first; this class keeps its own typed
        // reference because the base target field is private.
        super(target, source);
        this.target = target;

        target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.transaction_history_total_amount, "field 'totalAmountView'", TextView.class);
        target.collapseChevron = Utils.findRequiredViewAsType(source, R.id.transaction_history_collapse, "field 'collapseChevron'", ImageView.class);
        target.entriesInThisGroup = Utils.findRequiredViewAsType(source, R.id.entriesInThisGroup, "field 'entriesInThisGroup'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        TransactionListGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalAmountView = null;
        target.collapseChevron = null;
        target.entriesInThisGroup = null;
        // Called last so the base clears its shared fields and its own target after the group
        // fields are gone.
        super.unbind();
    }
}
