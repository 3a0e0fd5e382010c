/*
 * Runs an optional action through the helper's handler after a dialog button click, then dismisses
 * that dialog without a follow-up runnable.
 */
package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PostActionClickListener implements View.OnClickListener {
    private DialogHelper manager;
    private Runnable action;
    private AlertDialog dialog;

    public PostActionClickListener(DialogHelper manager, Runnable runnable, AlertDialog alertDialog) {
        this.manager = manager;
        this.action = runnable;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper dialogManager = manager;
        Runnable runnable = action;
        AlertDialog alertDialog = dialog;
        // Posting queues the runnable rather than calling it here. When it is null, only the
        // dismissal happens.
        if (runnable != null) {
            dialogManager.mainHandler.post(runnable);
        }
        dialogManager.dismissDialog(alertDialog, (Runnable) null);
    }
}
