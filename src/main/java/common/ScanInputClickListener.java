package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

/**
 * The scan field of the activate screen: the tap asks the presenter to open the scanner.
 */
public final class ScanInputClickListener implements View.OnClickListener {
    private final LoyaltyCardActivateFragment fragment;

    public ScanInputClickListener(LoyaltyCardActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onScanClicked();
    }
}
