/*
 * Groups two callback contracts. One is a marketplace view that lists MarketplaceItem entries and
 * handles close, refresh, wallet-callback hand-over and a selected wallet item. The other is a
 * wallet callback that reports cancellation, an empty result or a chosen wrapped item.
 */
package common;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

public interface MarketplaceActions {

    public interface MarketplaceCallback extends ItemListView<MarketplaceItem> {
        void onClose();

        void onRefresh();

        void onWalletCallback(WalletCallback walletCallback);

        void onWalletItem(WalletItem walletItem);
    }

    public interface WalletCallback {
        void onCancel();

        void onEmpty();

        void onItem(MarketingItemAndMessageWrapper marketingItemAndMessageWrapper);
    }
}
