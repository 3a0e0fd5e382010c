/*
 * Handles a dialog button click by reporting a check box's state as an extra-state change, then
 * dismissing the dialog and handing it a follow-up action.
 */
package o;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxActionClickListener implements View.OnClickListener {
    private DialogHelper manager;
    private ToolbarStateListener listener;
    private CheckBox checkBox;
    private Dialog dialog;
    private Runnable action;

    public CheckBoxActionClickListener(DialogHelper manager, ToolbarStateListener stateListener, CheckBox checkBox, Dialog dialog, Runnable runnable) {
        this.manager = manager;
        this.listener = stateListener;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.action = runnable;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper dialogManager = manager;
        ToolbarStateListener stateListener = listener;
        CheckBox box = checkBox;
        Dialog shownDialog = dialog;
        Runnable runnable = action;
        // The listener is optional. Without one, the check box is never read, so a null box only
        // matters when a listener is given.
        if (stateListener != null) {
            stateListener.onExtraStateChanged(box.isChecked());
        }
        // The dialog is dismissed with or without a listener, and the runnable goes to
        // dismissDialog rather than being run here.
        dialogManager.dismissDialog(shownDialog, runnable);
    }
}
