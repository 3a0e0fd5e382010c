/*
 * Binds the gift fragment's unboxing animation view on top of the receiver fields bound by the
 * parent binding. unbind clears it first, then lets the parent clear the receiver and base fields.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.airbnb.lottie.LottieAnimationView;

public final class TransactionDetailP2PGiftReceiverFragment_ViewBinding extends TransactionDetailP2PBaseReceiverFragment_ViewBinding {
  private TransactionDetailP2PGiftReceiverFragment target;

  public TransactionDetailP2PGiftReceiverFragment_ViewBinding(
      TransactionDetailP2PGiftReceiverFragment target, View source) {
    super(target, source);

    this.target = target;

    target.giftUnboxingAnimationImage = Utils.findRequiredViewAsType(source, R.id.transaction_details_p2p_unboxing_animation_image, "field 'giftUnboxingAnimationImage'", LottieAnimationView.class);
  }

  @Override
  public final void unbind() {
    TransactionDetailP2PGiftReceiverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this class's own field is cleared here; super.unbind clears the inherited ones.
    target.giftUnboxingAnimationImage = null;

    super.unbind();
  }
}
