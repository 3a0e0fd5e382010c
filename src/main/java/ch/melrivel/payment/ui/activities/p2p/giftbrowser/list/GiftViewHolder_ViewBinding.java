/*
 * Binds the views of one gift list row: the card, its Lottie animation, the title, and a lock icon
 * with a reason text. Unbind clears all five fields and marks the binding as spent.
 */
package ch.melrivel.payment.ui.activities.p2p.giftbrowser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.airbnb.lottie.LottieAnimationView;

public final class GiftViewHolder_ViewBinding implements Unbinder {
  private GiftViewHolder target;

  public GiftViewHolder_ViewBinding(GiftViewHolder target, View source) {
    this.target = target;

    // The card is fetched without a type check, so only View members are available on it.
    target.giftCard = Utils.findRequiredView(source, R.id.giftAnimationCard, "field 'giftCard'");
    // Butter Knife throws if this view is missing or not a LottieAnimationView.
    target.giftLottieView = Utils.findRequiredViewAsType(source, R.id.giftAnimationCardLottieView, "field 'giftLottieView'", LottieAnimationView.class);
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.giftAnimationTitle, "field 'giftTitle'", TextView.class);
    target.giftLockIcon = Utils.findRequiredViewAsType(source, R.id.giftAnimationLockIcon, "field 'giftLockIcon'", ImageView.class);
    target.giftLockReason = Utils.findRequiredViewAsType(source, R.id.giftAnimationLockReason, "field 'giftLockReason'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftCard = null;
    target.giftLottieView = null;
    target.giftTitle = null;
    target.giftLockIcon = null;
    target.giftLockReason = null;
  }
}
