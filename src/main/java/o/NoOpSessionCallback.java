/*
 * Marketplace screen that ignores every call. Each command does nothing, getSelectedPosition and
 * getCategoryId return null, and isActive reports false. Code that holds this screen sees an
 * inactive screen and must handle a null position and a null category.
 */
package o;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import java.util.List;

public final class NoOpSessionCallback extends ScreenBase implements MarketplaceContract.Screen {
    @Override public final void showLoading() {
    }

    @Override public final void showMarketplaceItems(List<MarketplaceItem> items, Integer total) {
    }

    @Override public final void hideLoading() {
    }

    @Override public final void showError() {
    }

    @Override public final void showEmptyState() {
    }

    @Override
    public final void setRefreshEnabled(boolean isEnabled) {
    }

    @Override
    public final void openItem(String recordUid) {
    }

    @Override
    public final Integer getSelectedPosition() {
        return null;
    }

    @Override
    public final void showTitle(String title) {
    }

    @Override
    public final void clearItems() {
    }

    @Override public final String getCategoryId() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void refresh() {}
}
