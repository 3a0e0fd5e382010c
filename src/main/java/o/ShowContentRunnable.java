package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;

/**
 * The intro's work once its content is laid out: a new onboarding is prepared and the content
 * fades in.
 */
public final class ShowContentRunnable implements Runnable
{
    private OnboardingIntroActivity activity;

    public ShowContentRunnable(final OnboardingIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onboardingService.prepare();
        final View content = this.activity.findViewById(android.R.id.content);
        content.setAlpha(0f);
        content.animate().alpha(1f);
    }
}
