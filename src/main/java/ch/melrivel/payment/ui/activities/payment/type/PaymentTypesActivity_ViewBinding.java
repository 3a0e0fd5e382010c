/*
 * Binds the payment types activity's layout views onto its fields, layered on the navigation base
 * binding. The constructor runs the base lookups first and then fills rootLayout, viewPager, tabs
 * and the Compose overlay. unbind clears these fields and then lets the base clear its own.
 */
package ch.melrivel.payment.ui.activities.payment.type;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;
import ch.melrivel.payment.ui.components.ViewPagerWithLimitedSwipeInteraction;

import com.google.android.material.tabs.TabLayout;

public final class PaymentTypesActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private PaymentTypesActivity target;

  public PaymentTypesActivity_ViewBinding(PaymentTypesActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentTypesActivity_ViewBinding(PaymentTypesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType throws, naming the field, if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time instead of later.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPagerWithLimitedSwipeInteraction.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.composeLayoutCardsOverlay = Utils.findRequiredViewAsType(source, R.id.composeLoyaltyCardsOverlay, "field 'composeLayoutCardsOverlay'", ComposeView.class);
  }

  @Override
  public void unbind() {
    PaymentTypesActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.viewPager = null;
    target.tabs = null;
    target.composeLayoutCardsOverlay = null;

    super.unbind();
  }
}
