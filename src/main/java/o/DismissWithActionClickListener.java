/*
 * Handles a dialog button click by queuing an optional action on the helper's handler, then
 * dismissing the dialog.
 */
package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissWithActionClickListener implements View.OnClickListener {
    private DialogHelper manager;
    private Runnable action;
    private AlertDialog dialog;

    public DismissWithActionClickListener(DialogHelper manager, Runnable runnable, AlertDialog alertDialog) {
        this.manager = manager;
        this.action = runnable;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper dialogManager = manager;
        Runnable runnable = action;
        AlertDialog alertDialog = dialog;
        // post only queues the action, so it does not run inside this click. A null action is
        // skipped, and the dialog is still dismissed.
        if (runnable != null) {
            dialogManager.mainHandler.post(runnable);
        }
        dialogManager.dismissDialog(alertDialog, (Runnable) null);
    }
}
