package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    private LoyaltyCardActivateFragment fragment;

    public FocusChangeListener(final LoyaltyCardActivateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Only losing focus triggers work. Gaining focus does nothing.
        if (!hasFocus) {
            ViewFocusHelper.onFocusLost(view);
        }
    }
}
