/*
 * Binds the top divider and title text of a TransactionListSectionViewHolder to the section layout
 * and clears both on unbind, which may be called only once.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class TransactionListSectionViewHolder_ViewBinding implements Unbinder {
    private TransactionListSectionViewHolder target;

    public TransactionListSectionViewHolder_ViewBinding(TransactionListSectionViewHolder target, View source) {
        this.target = target;

        // The divider is bound as a plain View, so only its presence under this id is checked, not
        // its class.
        target.topDivider = Utils.findRequiredView(source, R.id.transaction_history_item_section_divider_top, "field 'topDivider'");
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.transaction_history_section_text, "field 'titleTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        TransactionListSectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topDivider = null;
        target.titleTextView = null;
    }
}
