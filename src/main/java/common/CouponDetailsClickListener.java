/*
 * Turns any click on its view into a button press on the presenter of the coupon details fragment
 * it was created with.
 */
package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingCouponDetailsFragment;

public final class CouponDetailsClickListener implements View.OnClickListener {
    private MarketingCouponDetailsFragment fragment;

    public CouponDetailsClickListener(MarketingCouponDetailsFragment marketingCouponDetailsFragment) {
        this.fragment = marketingCouponDetailsFragment;
    }

    /**
     * The presenter field is read at click time, so a presenter set after construction is used,
     * and the clicked view is ignored.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.couponPresenter.onButtonClicked();
    }
}
