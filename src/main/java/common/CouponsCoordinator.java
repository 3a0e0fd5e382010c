package common;

/**
 * Coordinates the coupon tabs and lists of the coupons screen: the toolbar follows the tab on
 * show, and the lists' "offers disabled" view leads to the settings.
 */
public interface CouponsCoordinator {

    interface Presenter {
        /** Sets the toolbar title from the fragment on show. */
        void updateToolbar();

        void openSettings();
    }
}
