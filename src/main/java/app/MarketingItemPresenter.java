/*
 * Handles a marketing item by delegating to BaseMarketingItemPresenter and then telling a Listener
 * the item was handled. The listener starts as a DefaultItemListener. It is replaced whenever the
 * callback also implements Listener, and that replacement stays for later calls.
 */
package app;

import android.os.Handler;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;

import javax.inject.Inject;

public class MarketingItemPresenter extends BaseMarketingItemPresenter implements MarketingItemContract.ItemHandler {
    private MarketingItemContract.Listener listener = new DefaultItemListener();

    @Inject
    public MarketingItemPresenter(ItemRepository itemRepository, ItemTracker itemTracker, Handler handler, ItemNavigator itemNavigator, ItemConfig itemConfig, ItemAnalytics itemAnalytics, SessionManager sessionManager) {
        super(itemRepository, itemTracker, handler, itemNavigator, itemConfig, itemAnalytics, sessionManager);
    }

    @Override
    public final void handleItem(MarketingHost.Callback callback, MarketingItemAndMessageWrapper marketingItemAndMessageWrapper, DisplayOptions displayOptions) {
        // The caller replaces the default listener when it listens itself.
        if (callback instanceof MarketingItemContract.Listener) {
            this.listener = (MarketingItemContract.Listener) callback;
        }
        super.handleItem(callback, marketingItemAndMessageWrapper, displayOptions);
        // Runs only after super.handleItem returns, so an exception there skips this notification.
        this.listener.onItemHandled();
    }
}
