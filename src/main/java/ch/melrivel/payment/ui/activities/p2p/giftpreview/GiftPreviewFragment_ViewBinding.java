/*
 * Binds the gift preview fragment's eight views, which make up two Lottie animations, the card and
 * unlock texts, an unlock container and two buttons. The constructor calls the
 * AsyncContentLoaderFragment binding first, then sets these fields. Unbind clears them before
 * calling the parent's unbind. Each lookup is required, so a layout without one of these ids fails
 * at bind time.
 */
package ch.melrivel.payment.ui.activities.p2p.giftpreview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class GiftPreviewFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
  private GiftPreviewFragment target;

  public GiftPreviewFragment_ViewBinding(GiftPreviewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both animation fields are bound as LottieAnimationView, so a layout must supply that class
    // at these ids.
    target.unboxingAnimationImageView = Utils.findRequiredViewAsType(source, R.id.gift_preview_unboxing_animation_image, "field 'unboxingAnimationImageView'", LottieAnimationView.class);
    target.giftCardAnimationImageView = Utils.findRequiredViewAsType(source, R.id.gift_preview_animation_card_image, "field 'giftCardAnimationImageView'", LottieAnimationView.class);
    target.giftCardUnlockTitleTextView = Utils.findRequiredViewAsType(source, R.id.gift_preview_animation_card_unlock_title, "field 'giftCardUnlockTitleTextView'", TextView.class);
    target.giftCardTitle = Utils.findRequiredViewAsType(source, R.id.gift_preview_animation_card_title, "field 'giftCardTitle'", TextView.class);
    // The container is bound as a ViewGroup, so child views can be reached through it.
    target.unlockContainer = Utils.findRequiredViewAsType(source, R.id.gift_preview_unlock_container, "field 'unlockContainer'", ViewGroup.class);
    target.unlockDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.gift_preview_unlock_text, "field 'unlockDescriptionTextView'", TextView.class);
    target.unlockButton = Utils.findRequiredViewAsType(source, R.id.gift_preview_unlock_button, "field 'unlockButton'", Button.class);
    target.addGiftButton = Utils.findRequiredViewAsType(source, R.id.gift_preview_add_gift_button, "field 'addGiftButton'", Button.class);
  }

  @Override
  public void unbind() {
    GiftPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a second call throws instead of touching
    // released views.
    this.target = null;

    target.unboxingAnimationImageView = null;
    target.giftCardAnimationImageView = null;
    target.giftCardUnlockTitleTextView = null;
    target.giftCardTitle = null;
    target.unlockContainer = null;
    target.unlockDescriptionTextView = null;
    target.unlockButton = null;
    target.addGiftButton = null;

    // The parent unbind runs last, mirroring the constructor's super-first order.
    super.unbind();
  }
}
