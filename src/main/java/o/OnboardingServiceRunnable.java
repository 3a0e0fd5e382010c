/*
 * Wraps a call to prepare on the intro activity's onboarding service as a Runnable, so any task
 * runner can make that call.
 */
package o;

import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;

public final class OnboardingServiceRunnable implements Runnable {
    private OnboardingIntroActivity activity;

    @Override
    public final void run() {
        this.activity.onboardingService.prepare();
    }

    public OnboardingServiceRunnable(OnboardingIntroActivity onboardingIntroActivity) {
        this.activity = onboardingIntroActivity;
    }
}
