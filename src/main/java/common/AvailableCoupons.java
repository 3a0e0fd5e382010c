package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;

/** The list of coupons not yet activated (marketplace items); a swiped row activates its coupon. */
public interface AvailableCoupons {

    interface Presenter extends CouponsContract.Presenter<MarketplaceItem>, Mvp.Presenter {
        void onCouponSwiped(CouponsListItemViewHolder holder);
    }
}
