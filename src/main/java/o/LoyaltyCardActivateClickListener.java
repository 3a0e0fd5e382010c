/*
 * Click listener that forwards every click, whatever the view, to the activate fragment's
 * presenter as an activate action.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

public final class LoyaltyCardActivateClickListener implements View.OnClickListener {
    private LoyaltyCardActivateFragment fragment;

    public LoyaltyCardActivateClickListener(LoyaltyCardActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.presenter.onActivateClicked();
    }
}
