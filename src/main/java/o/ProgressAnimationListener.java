/*
 * Feeds each frame of an animation into the activity's drawer arrow drawable as its progress.
 */
package o;

import android.animation.ValueAnimator;

import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private NavigationBaseActivity activity;

    public ProgressAnimationListener(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animated value is cast to Float, so the animator must produce float values, for
        // example one built with ValueAnimator.ofFloat.
        activity.drawerArrowDrawable.setProgress((Float) it.getAnimatedValue());
    }
}
