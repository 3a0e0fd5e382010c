/*
 * Forwards a MaterialButton check-state change to the fragment's static onButtonCheckedChanged,
 * passing the fragment given at construction and the new checked flag. The button itself is not
 * passed on, so the handler cannot tell which button changed.
 */
package o;

import ch.melrivel.payment.ui.activities.transactions.history.fragments.TransactionHistoryFragmentWithPaging;

import com.google.android.material.button.MaterialButton;

public final class TransactionHistoryCheckedListener
        implements MaterialButton.OnCheckedChangeListener {
    private TransactionHistoryFragmentWithPaging fragment;

    public TransactionHistoryCheckedListener(
            TransactionHistoryFragmentWithPaging transactionHistoryFragmentWithPaging) {
        this.fragment = transactionHistoryFragmentWithPaging;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean isChecked) {
        TransactionHistoryFragmentWithPaging.onButtonCheckedChanged(this.fragment, isChecked);
    }
}
