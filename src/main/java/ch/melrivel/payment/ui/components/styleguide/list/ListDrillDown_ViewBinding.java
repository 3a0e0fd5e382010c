/*
 * Fills ListDrillDown's five view fields (title, sub-text, status, left and right icons) from
 * child views located by id and type. Unbinding clears them again and may run only once. The
 * target's fields are assigned directly, so they must stay non-private.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class ListDrillDown_ViewBinding implements Unbinder {
  private ListDrillDown target;

  public ListDrillDown_ViewBinding(ListDrillDown target) {
    // The row searches its own hierarchy when no separate source view is given.
    this(target, target);
  }

  public ListDrillDown_ViewBinding(ListDrillDown target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.iconLeft, "field 'iconLeft'", ImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'iconRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListDrillDown target = this.target;
    // Calling unbind twice throws, because the stored target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subText = null;
    target.status = null;
    target.iconLeft = null;
    target.iconRight = null;
  }
}
