package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

/**
 * The end icon of the PIN field: the tap goes to the screen's presenter.
 */
public final class PinIconClickListener implements View.OnClickListener {
    private final LoyaltyCardActivateFragment fragment;

    public PinIconClickListener(LoyaltyCardActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onPinIconClicked();
    }
}
