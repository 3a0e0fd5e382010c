/*
 * Background task that asks the marketing API to load a given set of marketing items, passing
 * itself as the callback so that results and errors flow through MarketingTask.
 */
package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.Set;

public final class MarketingItemsTask extends MarketingTask {
    private final Set<MarketingItem> items;

    @Override
    public final void execute() {
        try {
            this.marketingApi.loadMarketingItems(this.items, this);
        } catch (MobileMarketingModuleException e) {
            // A module exception thrown synchronously is logged under the business tag and
            // reported to the listener as a failure instead of propagating.
            AppLog.error("business", e, new Object[0]);
            listener.onFailure(e);
        }
    }

    public MarketingItemsTask(Handler handler, Object obj, TaskListener taskListener, MarketingApi marketingApi, Set<MarketingItem> set) {
        super(handler, obj, taskListener, marketingApi);
        this.items = set;
    }
}
