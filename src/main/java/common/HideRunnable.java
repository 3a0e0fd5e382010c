package common;

/**
 * Hides the system alert once its time on screen is over.
 */
public final class HideRunnable implements Runnable {
    private final Notification171Dialog dialog;

    public HideRunnable(Notification171Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.hide();
    }
}
