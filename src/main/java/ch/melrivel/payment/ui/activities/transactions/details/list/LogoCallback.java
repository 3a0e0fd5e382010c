package ch.melrivel.payment.ui.activities.transactions.details.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import o.ImageLoader;

/**
 * Shows the loaded coupon logo in place of the merchant name of the given {@link CouponsListItemViewHolder},
 * or the merchant name again when the logo could not be loaded.
 */
public final class LogoCallback implements ImageLoader.Callback {
  /**
   * The holder is kept so the callback can switch the logo and merchant name of that same row.
   */
  private CouponsListItemViewHolder holder;

  public LogoCallback(CouponsListItemViewHolder caller) {
    this.holder = caller;
  }

  @Override
  public final void onSuccess(Drawable drawable) {
    // The drawable is set before the logo is made visible, so an empty logo is never shown in
    // place of the name.
    holder.logo.setImageDrawable(drawable);
    holder.couponMerchantName.setVisibility(View.GONE);
    holder.logo.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onError(Throwable e) {
    // The logo is hidden again so a row that showed a logo before still falls back to the merchant
    // name.
    holder.logo.setVisibility(View.GONE);
    holder.couponMerchantName.setVisibility(View.VISIBLE);
  }
}
