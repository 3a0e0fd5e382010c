/*
 * Binds the views of OnboardingActivity with ButterKnife. The constructor lets the parent binding
 * attach its views and then looks up stepProgressBar. unbind clears that field before the parent
 * clears its own.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.FragmentPagerActivity_ViewBinding;
import ch.melrivel.payment.ui.components.StepProgressBar;

public final class OnboardingActivity_ViewBinding extends FragmentPagerActivity_ViewBinding {
  private OnboardingActivity target;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Binds against the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a StepProgressBar.
    target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.stepProgressBar, "field 'stepProgressBar'", StepProgressBar.class);
  }

  @Override
  public final void unbind() {
    OnboardingActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepProgressBar = null;

    super.unbind();
  }
}
