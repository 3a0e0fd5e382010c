/*
 * Routes a click on a coupon list entry to CouponsListItemViewHolder.onCouponClicked. It passes
 * the list state and marketing item bound when the listener was created; the clicked View is not
 * used.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

public final class CouponClickListener implements View.OnClickListener {
    private MarketingItem item;
    private CouponListState state;

    public CouponClickListener(CouponListState state, MarketingItem item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CouponsListItemViewHolder.onCouponClicked(state, item);
    }
}
