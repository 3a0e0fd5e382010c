package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.List;

import core.ContentLoaderContract;

/**
 * The coupon lists (available and activated): the list screen shows the states its presenter
 * sets; the presenter is the list's content loader as well.
 */
public interface CouponsContract {

    interface View<I extends MarketingItem> {
        void showRefreshing(boolean enabled);

        /** Offers are switched off in the settings: shows the way there instead of the list. */
        void showOffersDisabled();

        void showCoupons();

        void showEmpty();

        /** Builds the list for the first items. */
        void showItems(List<I> items);

        /** Replaces the items of the list built by showItems. */
        void updateItems(List<I> items);
    }

    interface Presenter<I extends MarketingItem> extends ContentLoaderContract.ContentLoaderPresenter {
        void refresh();

        void onOpenSettingsClicked();
    }
}
