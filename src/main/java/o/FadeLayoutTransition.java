/*
 * Sets up a layout transition in which appearing children fade in and disappearing children fade
 * out, each over 200 ms with no delay.
 */
package o;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

import javax.inject.Inject;

public class FadeLayoutTransition extends LayoutTransition {
   @Inject
   public FadeLayoutTransition() {
      this.configureAnimateEntering();
      this.configureAnimateLeaving();
   }

   private void configureAnimateEntering() {
      TimeInterpolator interpolator = new DecelerateInterpolator();
      // The null target is replaced with each child as the transition animates it.
      ObjectAnimator animator = ObjectAnimator.ofFloat((Object)null, "alpha", new float[]{0.0F, 1.0F});
      animator.setInterpolator(interpolator);
      animator.setDuration(200L);
      animator.setStartDelay(0L);
      // Type 2 is LayoutTransition.APPEARING; entering views decelerate as they fade in.
      this.setStartDelay(2, 0L);
      this.setAnimator(2, animator);
   }

   private void configureAnimateLeaving() {
      ObjectAnimator animator = ObjectAnimator.ofFloat((Object)null, "alpha", new float[]{1.0F, 0.0F});
      animator.setDuration(200L);
      animator.setStartDelay(0L);
      // Type 3 is LayoutTransition.DISAPPEARING; no interpolator is set, so the animator's default
      // applies.
      this.setStartDelay(3, 0L);
      this.setAnimator(3, animator);
   }
}
