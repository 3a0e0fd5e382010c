/*
 * Fills the image, GIF player and Lottie animation fields of a P2PAttachmentView with child views
 * found by id, and clears them on unbind. Each lookup also checks the view's type, so a layout
 * whose id points at a different class fails at binding time rather than at first use. Unbind may
 * run only once.
 */
package ch.melrivel.payment.ui.components.p2pattachment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.airbnb.lottie.LottieAnimationView;

public final class P2PAttachmentView_ViewBinding implements Unbinder {
  private P2PAttachmentView target;

  public P2PAttachmentView_ViewBinding(P2PAttachmentView target) {
    // One-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  public P2PAttachmentView_ViewBinding(P2PAttachmentView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.p2pImageView, "field 'imageView'", ImageView.class);
    target.gifPlayerView = Utils.findRequiredViewAsType(source, R.id.p2pGifPlayerView, "field 'gifPlayerView'", GifPlayerView.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.p2pLottieView, "field 'lottieView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    P2PAttachmentView target = this.target;
    // A repeated unbind throws because the stored target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.gifPlayerView = null;
    target.lottieView = null;
  }
}
