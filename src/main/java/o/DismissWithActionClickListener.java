package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Same behaviour as PostActionClickListener: the optional action is posted, then the dialog is
 * dismissed with no callback.
 */
public final class DismissWithActionClickListener implements View.OnClickListener {
    private DialogManager manager;
    private Runnable action;
    private AlertDialog dialog;

    public DismissWithActionClickListener(DialogManager manager, Runnable runnable, AlertDialog alertDialog) {
        this.manager = manager;
        this.action = runnable;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogManager dialogManager = manager;
        Runnable runnable = action;
        AlertDialog alertDialog = dialog;
        if (runnable != null) {
            dialogManager.handler.post(runnable);
        }
        dialogManager.dismissDialog(alertDialog, (Runnable) null);
    }
}
