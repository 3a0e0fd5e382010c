/*
 * Click handler that makes a target ViewGroup visible if it is not currently shown, and invisible
 * otherwise. The AnimationHelper calls run before the visibility change.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

public final class VisibilityToggleListener implements View.OnClickListener {

  private TransitionInfo transitionInfo;
  private ViewGroup target;

  public VisibilityToggleListener(final TransitionInfo transitionInfo, final ViewGroup target) {
    this.transitionInfo = transitionInfo;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    AnimationHelper.beginTransition(transitionInfo, "");
    AnimationHelper.prepareTransition(target, "");
    // isShown also returns false when an ancestor is hidden, so such a target is set to VISIBLE.
    target.setVisibility(target.isShown() ? View.INVISIBLE : View.VISIBLE);
  }

}
