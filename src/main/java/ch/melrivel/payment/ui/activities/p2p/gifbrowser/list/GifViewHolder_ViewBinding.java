/*
 * Binds the one image view of a gif list row holder and releases it on unbind. It has no parent
 * binding, so it implements Unbinder directly.
 */
package ch.melrivel.payment.ui.activities.p2p.gifbrowser.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class GifViewHolder_ViewBinding implements Unbinder {
  private GifViewHolder target;

  public GifViewHolder_ViewBinding(GifViewHolder target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GifViewHolder target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
  }
}
