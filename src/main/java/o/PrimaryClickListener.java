package o;

import android.content.Intent;
import android.view.View;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingActivity;

/**
 * Goes on from the onboarding intro to the new-user onboarding.
 */
public final class PrimaryClickListener implements View.OnClickListener
{
    private OnboardingIntroActivity activity;

    public PrimaryClickListener(final OnboardingIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final OnboardingIntroActivity activity = this.activity;
        // Shares the leaving flag with the back button, so only the first of the two taps leaves.
        if (!activity.leaving) {
            activity.leaving = true;
            activity.analyticsService.trackAction("continue", activity);
            activity.startActivity(new Intent(activity, OnboardingActivity.class));
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_complete);
        }
    }
}
