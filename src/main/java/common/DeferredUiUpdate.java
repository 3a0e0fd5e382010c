package common;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

/**
 * A screen's UI update posted to the main loop: it runs the activity's refreshState when handled.
 */
public final class DeferredUiUpdate implements Runnable {
    private final BaseActivity activity;

    public DeferredUiUpdate(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshState();
    }
}
