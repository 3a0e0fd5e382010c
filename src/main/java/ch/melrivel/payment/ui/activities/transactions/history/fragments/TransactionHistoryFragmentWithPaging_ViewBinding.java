/*
 * Attaches the fragment's transaction list, pull-to-refresh container, empty-state layout and two
 * buttons to the views of its inflated layout, and detaches them on unbind. The constructor must
 * finish before the fragment touches these fields; after unbind they are null again, so code
 * reaching them later would meet null references.
 */
package ch.melrivel.payment.ui.activities.transactions.history.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.button.MaterialButton;

public final class TransactionHistoryFragmentWithPaging_ViewBinding implements Unbinder {
    private TransactionHistoryFragmentWithPaging target;

    public TransactionHistoryFragmentWithPaging_ViewBinding(TransactionHistoryFragmentWithPaging target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here with the quoted field name, rather
        // than failing later in the fragment.
        target.transactionsView = Utils.findRequiredViewAsType(source, R.id.transactionsView, "field 'transactionsView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.transaction_history_empty_view, "field 'emptyView'", LinearLayout.class);
        target.transactionsHistoryButton = Utils.findRequiredViewAsType(source, R.id.transactionsHistoryButton, "field 'transactionsHistoryButton'", MaterialButton.class);
        target.openTransactionsButton = Utils.findRequiredViewAsType(source, R.id.openTransactionsButton, "field 'openTransactionsButton'", MaterialButton.class);
    }

    @Override
    public final void unbind() {
        TransactionHistoryFragmentWithPaging target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a repeated unbind throw the IllegalStateException
        // above instead of running twice.
        this.target = null;

        target.transactionsView = null;
        target.swipeContainer = null;
        target.emptyView = null;
        target.transactionsHistoryButton = null;
        target.openTransactionsButton = null;
    }
}
