/*
 * Binds FragmentPagerActivity's viewPager field to the required fragmentContainer view as a
 * ViewPager2, after the navigation base bindings are set up. Unbind clears that field first and
 * then lets the base class clear its own views.
 */
package ch.melrivel.payment.ui.activities;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public class FragmentPagerActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private FragmentPagerActivity target;

  public FragmentPagerActivity_ViewBinding(FragmentPagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    FragmentPagerActivity target = this.target;
    // The first unbind sets target to null, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
