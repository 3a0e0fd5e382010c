package common;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;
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
    /** The coupons screen (CouponsActivity): the tabs, an item's details and the offers setting. */
    interface CouponsView {
        /** Called by the presenter once it is attached. */
        void initViews();

        String getScreenPath();

        boolean isRootActivity();

        /** Opens the setting where the user turns offers on. */
        void openTargetActivity();

        void showDetails(MarketingItemAndMessageWrapper wrapper);

        void refreshCurrentFragment();

        void showTab(CouponsTab tab);
    }

    interface CouponsPresenter {
        /** Takes the launching intent (the tab to show) and the saved state. */
        void attach(CouponsView view, Intent intent, Bundle savedInstanceState);

        void onBackStackChanged();
    }
}
