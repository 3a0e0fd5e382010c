/*
 * Wraps the marketplace item load as a Runnable: when run, it asks the presenter's marketplace
 * interactor to load items from the marketplace source.
 */
package o;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource;

public final class MarketplaceLoadRunnable implements Runnable {
    private StampCardListPresenter presenter;

    public MarketplaceLoadRunnable(StampCardListPresenter stampCardListPresenter) {
        presenter = stampCardListPresenter;
    }

    @Override
    public final void run() {
        presenter.marketplaceInteractor.loadItems(MarketingItemSource.MARKETPLACE);
    }
}
