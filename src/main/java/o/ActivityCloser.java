package o;

import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;

public final class ActivityCloser implements Runnable {
    private LaunchSwitcherActivity activity;

    @Override
    public final void run() {
        // Passes null to proceed, so nothing is carried to the activity.
        activity.proceed(null);
    }

    public ActivityCloser(LaunchSwitcherActivity activity) {
        this.activity = activity;
    }
}
