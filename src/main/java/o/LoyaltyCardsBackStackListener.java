/*
 * Forwards every fragment back stack change of the loyalty cards screen to that activity's
 * presenter.
 */
package o;

import androidx.fragment.app.FragmentManager;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;

public final class LoyaltyCardsBackStackListener implements FragmentManager.OnBackStackChangedListener {

    private LoyaltyCardsActivity activity;

    @Override
    public final void onBackStackChanged() {
        // The presenter is read at call time, so it must be set before the first back stack change
        // arrives.
        activity.presenter.onBackStackChanged();
    }

    public LoyaltyCardsBackStackListener(LoyaltyCardsActivity activity) {
        this.activity = activity;
    }
}
