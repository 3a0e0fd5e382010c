package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

/** The view of the list of coupons not yet activated. */
public interface AvailableCouponsView extends CouponsContract.View<MarketplaceItem> {
}
