/*
 * Binds CouponsTabFragment's pager from its layout and clears it on unbind; the lookup fails if
 * the view is missing or of another type.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.ViewPagerWithLimitedSwipeInteraction;

public class CouponsTabFragment_ViewBinding implements Unbinder {
  private CouponsTabFragment target;

  public CouponsTabFragment_ViewBinding(CouponsTabFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPagerWithLimitedSwipeInteraction.class);
  }

  @Override
  public void unbind() {
    CouponsTabFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
