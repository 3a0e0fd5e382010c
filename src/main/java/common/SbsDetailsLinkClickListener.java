package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;

/**
 * Opens the details of the SBS transaction shown; the presenter knows their link.
 */
public final class SbsDetailsLinkClickListener implements View.OnClickListener {

    private final TransactionDetailGenericFragment fragment;

    public SbsDetailsLinkClickListener(TransactionDetailGenericFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onSbsDetailsClicked();
    }
}
