package common;

import androidx.fragment.app.FragmentManager;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsActivity;

/**
 * Forwards every back stack change of the coupons screen to its presenter; the presenter must be
 * set before the first change.
 */
public final class CouponsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final CouponsActivity activity;

    public CouponsBackStackListener(CouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        activity.presenter.onBackStackChanged();
    }
}
