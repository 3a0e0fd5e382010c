/*
 * Fills the three ImageView fields of a GifPlayerView with child views looked up by id, and clears
 * them again on unbind. The constructor writes straight into the target's fields, so those fields
 * must stay reachable from this package. Unbinding is one-shot: it drops the stored target and
 * nulls the view fields.
 */
package ch.melrivel.payment.ui.components.p2pattachment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class GifPlayerView_ViewBinding implements Unbinder {
  private GifPlayerView target;

  public GifPlayerView_ViewBinding(GifPlayerView target) {
    // The target is itself a View, so with one argument its own hierarchy is searched for the
    // children.
    this(target, target);
  }

  public GifPlayerView_ViewBinding(GifPlayerView target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", ImageView.class);
    target.tenorOverlayView = Utils.findRequiredViewAsType(source, R.id.tenorOverlay, "field 'tenorOverlayView'", ImageView.class);
    target.replaySymbolView = Utils.findRequiredViewAsType(source, R.id.replaySymbol, "field 'replaySymbolView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GifPlayerView target = this.target;
    // A second unbind finds the stored target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.tenorOverlayView = null;
    target.replaySymbolView = null;
  }
}
