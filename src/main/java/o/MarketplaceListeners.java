/*
 * Groups the marketplace listener types; the item listener adds a callback that receives the view
 * holder of a MarketplaceItem.
 */
package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

public interface MarketplaceListeners {
    interface MarketplaceItemListener
            extends MediaControllerCompatApi24.extraCallback<MarketplaceItem> {
        /**
         * Receives the whole view holder, not only the item, so that the implementer can reach the
         * row's views.
         */
        void extraCallback(CouponsListItemViewHolder<MarketplaceItem> vh);
    }
}
