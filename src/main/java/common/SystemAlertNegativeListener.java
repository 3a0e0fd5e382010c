package common;

/**
 * "Later" on the system alert: closes it, so the next pairing can show it again.
 */
public final class SystemAlertNegativeListener implements Runnable {
    private final Notification171Dialog dialog;

    public SystemAlertNegativeListener(Notification171Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.handler.removeCallbacks(dialog.hideRunnable);
        dialog.shown = false;
    }
}
