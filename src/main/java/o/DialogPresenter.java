package o;

import androidx.appcompat.app.AlertDialog;

/**
 * Runs a dialog's action when one of its buttons is pressed (o.DialogActionClickListener).
 */
public interface DialogPresenter {
    void onDialogAction(AlertDialog dialog, Runnable action);
}
