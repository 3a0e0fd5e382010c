/*
 * Handles the back tap on the onboarding intro screen by logging a "back" action, opening
 * registration and closing the intro with a slide animation.
 */
package o;

import android.content.Intent;
import android.view.View;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity;

public final class BackClickListener implements View.OnClickListener
{
    private OnboardingIntroActivity activity;
    
    public BackClickListener(final OnboardingIntroActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final OnboardingIntroActivity activity = this.activity;
        // The leaving flag turns repeated taps into no-ops, so registration is started and tracked
        // only once.
        if (!activity.leaving) {
            activity.leaving = true;
            activity.analyticsService.trackAction("back", activity);
            final Intent intent = new Intent(activity, RegistrationActivity.class);
            activity.startActivity(intent);
            activity.finish();
            // Called after finish so that the exit uses these slide animations.
            activity.overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right);
        }
    }
}
