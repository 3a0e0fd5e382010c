/*
 * Animator listener that writes each animated value into the activity's drawer arrow drawable as
 * its color, so the arrow changes tint frame by frame.
 */
package o;

import android.animation.ValueAnimator;

import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

public final class DrawerArrowColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private NavigationBaseActivity navigationBaseActivity;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as an ARGB color animation does; any other
        // value type makes this cast throw ClassCastException.
        this.navigationBaseActivity.drawerArrowDrawable.setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public DrawerArrowColorUpdateListener(NavigationBaseActivity navigationBaseActivity) {
        this.navigationBaseActivity = navigationBaseActivity;
    }
}
