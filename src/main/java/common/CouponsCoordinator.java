package common;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;

/**
 * Coordinates the coupon tabs and lists of the coupons screen: the toolbar follows the tab on
 * show, a tapped coupon opens its details, and the lists' "offers disabled" view leads to the
 * settings.
 */
public interface CouponsCoordinator {

    interface Presenter {
        /** Sets the toolbar title from the fragment on show. */
        void updateToolbar();

        void openSettings();

        /** Opens the details of a tapped coupon. */
        void onItemSelected(MarketingItemAndMessageWrapper wrapper);
    }
}
