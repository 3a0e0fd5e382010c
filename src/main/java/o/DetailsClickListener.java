/*
 * Forwards clicks on a view to the transaction detail fragment's presenter.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;

public final class DetailsClickListener implements View.OnClickListener {

    private TransactionDetailGenericFragment fragment;

    public DetailsClickListener(TransactionDetailGenericFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is read at click time, so it only has to be set before the first click;
        // the clicked view is ignored.
        fragment.presenter.onDetailsClicked();
    }
}
