/*
 * Click handler that passes a dialog and its follow-up action to the presenter when a dialog
 * button is clicked.
 */
package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    private DialogPresenter mode;
    private AlertDialog dialog;
    private Runnable action;

    @Override
    public final void onClick(View view) {
        // The dialog and action are fixed at construction.
        mode.onDialogAction(dialog, action);
    }

    public DialogActionClickListener(DialogPresenter mode,AlertDialog dialog,
                                     Runnable action) {
        this.mode = mode;
        this.dialog = dialog;
        this.action = action;
    }
}
