package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;

/**
 * Starts a split request for the amount of the detail shown.
 */
public final class SplitAmountClickListener implements View.OnClickListener {

    private final TransactionDetailGenericFragment fragment;

    public SplitAmountClickListener(TransactionDetailGenericFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openP2PRequest();
    }
}
