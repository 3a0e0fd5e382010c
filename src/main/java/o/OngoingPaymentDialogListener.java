package o;

import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;

/**
 * Closing the "payment in progress" notice answers the caller that nothing was done.
 */
public final class OngoingPaymentDialogListener implements Runnable {
    private final LaunchSwitcherActivity activity;

    public OngoingPaymentDialogListener(LaunchSwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.onResultReceived(false);
    }
}
