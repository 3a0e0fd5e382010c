/*
 * Forwards each checked-state change of a MaterialButton to the static onToggleChecked of the held
 * transaction-history fragment. Only the new checked flag is passed along, not the button itself.
 */
package o;

import ch.melrivel.payment.ui.activities.transactions.history.fragments.TransactionHistoryFragmentWithPaging;

import com.google.android.material.button.MaterialButton;

public final class ExclusiveCheckedListener implements MaterialButton.OnCheckedChangeListener {
    private TransactionHistoryFragmentWithPaging fragment;

    public ExclusiveCheckedListener(TransactionHistoryFragmentWithPaging transactionHistoryFragmentWithPaging) {
        this.fragment = transactionHistoryFragmentWithPaging;
    }

    @Override // com.google.android.material.button.MaterialButton.OnCheckedChangeListener
    public final void onCheckedChanged(MaterialButton materialButton, boolean z) {
        TransactionHistoryFragmentWithPaging.onToggleChecked(this.fragment, z);
    }
}
