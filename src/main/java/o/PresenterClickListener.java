/*
 * Forwards each click to onDetailsClicked on the presenter of a TransactionDetailGenericFragment,
 * reading fragment.presenter at click time rather than at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;

public final class PresenterClickListener implements View.OnClickListener {

    private TransactionDetailGenericFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.presenter.onDetailsClicked();
    }

    public PresenterClickListener(TransactionDetailGenericFragment fragment) {
        this.fragment = fragment;
    }
}
