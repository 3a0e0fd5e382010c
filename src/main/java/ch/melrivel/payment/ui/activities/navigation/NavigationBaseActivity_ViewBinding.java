/*
 * Binds NavigationBaseActivity's view fields to views found under a root view, and clears them
 * again on unbind. Every field is looked up as optional, so a layout without an id leaves that
 * field null rather than failing. Only the top-up clickable view gets a click listener, and the
 * view is kept so unbind can detach it.
 */
package ch.melrivel.payment.ui.activities.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class NavigationBaseActivity_ViewBinding implements Unbinder {
  private NavigationBaseActivity target;

  private View toolbarTopUpClickableView;

  public NavigationBaseActivity_ViewBinding(NavigationBaseActivity target) {
    // The window's decor view is used as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationBaseActivity_ViewBinding(final NavigationBaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCurrencyText = Utils.findOptionalViewAsType(source, R.id.toolbarCurrencyText, "field 'toolbarCurrencyText'", TextView.class);
    target.toolbarAmountText = Utils.findOptionalViewAsType(source, R.id.toolbarAmountText, "field 'toolbarAmountText'", TextView.class);
    target.toolbarAmount = Utils.findOptionalViewAsType(source, R.id.toolbarAmount, "field 'toolbarAmount'", ViewGroup.class);
    target.toolbarTopUp = Utils.findOptionalViewAsType(source, R.id.toolbarTopUp, "field 'toolbarTopUp'", ImageView.class);
    view = source.findViewById(R.id.toolbarTopUpClickable);
    target.toolbarTopUpClickable = view;
    if (view != null) {
      toolbarTopUpClickableView = view;
      view.setOnClickListener(new NavigationBaseActivity_ViewBinding$1(target));
    }
    target.toolbarActionText = Utils.findOptionalViewAsType(source, R.id.toolbarActionText, "field 'toolbarActionText'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationBaseActivity target = this.target;
    // Unbinding works only once: the target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarCurrencyText = null;
    target.toolbarAmountText = null;
    target.toolbarAmount = null;
    target.toolbarTopUp = null;
    target.toolbarTopUpClickable = null;
    target.toolbarActionText = null;

    if (toolbarTopUpClickableView != null) {
      // Removing the listener drops the view's reference to the activity through
      // NavigationBaseActivity_ViewBinding$1.
      toolbarTopUpClickableView.setOnClickListener(null);
      toolbarTopUpClickableView = null;
    }
  }
}
