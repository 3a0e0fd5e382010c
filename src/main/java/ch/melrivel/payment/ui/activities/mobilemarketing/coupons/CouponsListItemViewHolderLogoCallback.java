/*
 * Image-load callback for one coupon row that shows either the merchant logo or the merchant name.
 * On success the drawable is set and the name hidden; on error the logo is hidden and the name
 * shown. The holder's views must still be bound, since after unbind they are null.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import android.graphics.drawable.Drawable;
import android.view.View;

import common.DrawableLoader;

public final class CouponsListItemViewHolderLogoCallback implements DrawableLoader.Callback {

    private CouponsListItemViewHolder holder;

    public CouponsListItemViewHolderLogoCallback(CouponsListItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        holder.logo.setImageDrawable(drawable);
        holder.couponMerchantName.setVisibility(View.GONE);
        holder.logo.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Throwable e) {
        // Only hides the view; the drawable already in it is not cleared.
        holder.logo.setVisibility(View.GONE);
        holder.couponMerchantName.setVisibility(View.VISIBLE);
    }
}
