/*
 * Counts taps on the onboarding intro screen in the activity's tapCount. On exactly the tenth tap
 * it reports a deliberate test error through App Center Crashes, which records the error without
 * throwing it.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;

import com.microsoft.appcenter.crashes.Crashes;

public final class ClickCounter implements View.OnClickListener
{
    private OnboardingIntroActivity activity;
    
    public ClickCounter(final OnboardingIntroActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (++this.activity.tapCount == 10) {
            Crashes.trackError(new IllegalStateException("This is an intentional crash for testing!"));
        }
    }
}
