package o;

import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;

public final class ActivityCloser implements Runnable {
    private LaunchSwitcherActivity activity;

    @Override
    public final void run() {
        // The ongoing-payment notice's close: the screen answers its caller that nothing was done.
        activity.onCloseRequested();
    }

    public ActivityCloser(LaunchSwitcherActivity activity) {
        this.activity = activity;
    }
}
