package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

/**
 * Tells the screen's presenter when the PIN field gains or loses the focus.
 */
public final class PinFocusListener implements View.OnFocusChangeListener {
    private final LoyaltyCardActivateFragment fragment;

    public PinFocusListener(LoyaltyCardActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.presenter.onPinFocusChanged(hasFocus);
    }
}
