package o;

import android.content.DialogInterface;

/**
 * Resets the remembered title, message and button text once any dialog is dismissed.
 */
public final class ClearStateOnDismissListener implements DialogInterface.OnDismissListener {
    private DialogHelper manager;

    public ClearStateOnDismissListener(DialogHelper manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHelper dialogManager = manager;
        // Empty strings rather than null, so the next comparison against these fields finds no
        // match.
        dialogManager.lastTitle = "";
        dialogManager.lastMessage = "";
        dialogManager.lastButton = "";
    }
}
