package o;

import android.content.DialogInterface;

/**
 * Resets the remembered title, message and tag once any dialog is dismissed.
 */
public final class ClearStateOnDismissListener implements DialogInterface.OnDismissListener {
    private DialogManager manager;

    public ClearStateOnDismissListener(DialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogManager dialogManager = manager;
        // Empty strings rather than null, so the next comparison against these fields finds no
        // match.
        dialogManager.lastTitle = "";
        dialogManager.lastMessage = "";
        dialogManager.lastTag = "";
    }
}
