/*
 * One nested interface, Screen, lists the calls a marketplace list screen accepts: loading, error
 * and empty states, the item list with its total, and reads of the selected position and category.
 */
package o;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import java.util.List;

/**
 * Holds the marketplace list screen, which o.NoOpSessionCallback stands in for.
 */
public interface MarketplaceContract {
    interface Screen {
        void showLoading();

        void showMarketplaceItems(List<MarketplaceItem> items, Integer total);

        void hideLoading();

        void showError();

        void showEmptyState();

        void setRefreshEnabled(boolean isEnabled);

        void openItem(String recordUid);

        /**
         * A boxed Integer rather than an int, so callers must allow for null.
         */
        Integer getSelectedPosition();

        void showTitle(String title);

        void clearItems();

        String getCategoryId();

        boolean isActive();

        void refresh();
    }
}
