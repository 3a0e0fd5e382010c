/*
 * Background task that asks the marketing API to load a given set of wallet items, passing itself
 * as the callback so that results reach the listener through MarketingTask.
 */
package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import java.util.Set;

public final class WalletItemsTask extends MarketingTask {
    private final Set<WalletItem> items;

    @Override
    public final void execute() {
        try {
            this.marketingApi.loadWalletItems(this.items, this);
        } catch (MobileMarketingModuleException e) {
            // A module exception thrown synchronously is logged under the business tag and turned
            // into a listener failure rather than thrown.
            AppLog.error("business", e, new Object[0]);
            listener.onFailure(e);
        }
    }

    public WalletItemsTask(Handler handler, Object obj, TaskListener taskListener, MarketingApi marketingApi, Set<WalletItem> set) {
        super(handler, obj, taskListener, marketingApi);
        this.items = set;
    }
}
