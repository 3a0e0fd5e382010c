/*
 * Implements the coupons coordinator view with methods that only write a debug line under the
 * "business" tag naming the method called. None of them changes screens, titles or listeners, and
 * arguments such as the wrapper or tab are ignored.
 */
package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;

public final class CouponsCoordinatorListener implements CouponsCoordinatorContract.CoordinatorView {
    @Override
    public final void openDetailView(MarketingItemAndMessageWrapper marketingItemAndMessageWrapper) {
        // String.format fills %1$s with the method name, e.g. "CouponsCoordinatorViewStub
        // openDetailView called"; the text is built before AppLog.debug is even called.
        AppLog.debug("business", String.format("CouponsCoordinatorViewStub %1$s called", "openDetailView"));
    }

    @Override
    public final void openSettingsScreen() {
        AppLog.debug("business", String.format("CouponsCoordinatorViewStub %1$s called", "openSettingsScreen"));
    }

    @Override
    public final void setListeners() {
        AppLog.debug("business", String.format("CouponsCoordinatorViewStub %1$s called", "setListeners"));
    }

    @Override
    public final void setTitleFromCurrentFragment() {
        AppLog.debug("business", String.format("CouponsCoordinatorViewStub %1$s called", "setTitleFromCurrentFragment"));
    }

    @Override
    public final void showCouponsTabFragment(CouponsTab couponsTab) {
        AppLog.debug("business", String.format("CouponsCoordinatorViewStub %1$s called", "showCouponsTabFragment"));
    }
}
