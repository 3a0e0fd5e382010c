package o;

/**
 * Dismisses the helper's dialog, then posts the wrapped action on the helper's handler.
 */
public final class OverlayRunnable implements Runnable {

    private DialogHelper mode;
    private Runnable action;

    public OverlayRunnable(DialogHelper mode, Runnable action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public void run() {
        DialogHelper mode = this.mode;
        Runnable action = this.action;
        // The dialog is dismissed even when action is null; the action is posted, not called
        // inline, so it runs after run() returns.
        mode.currentDialog.dismiss();
        if (action != null) {
            mode.mainHandler.post(action);
        }
    }
}
