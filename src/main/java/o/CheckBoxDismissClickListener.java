/*
 * Handles a dialog button click by reporting a check box's state as a navigation change, then
 * dismissing the dialog with no follow-up action.
 */
package o;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxDismissClickListener implements View.OnClickListener {
    private DialogHelper manager;
    private ToolbarStateListener listener;
    private CheckBox checkBox;
    private Dialog dialog;

    public CheckBoxDismissClickListener(DialogHelper manager, ToolbarStateListener stateListener, CheckBox checkBox, Dialog dialog) {
        this.manager = manager;
        this.listener = stateListener;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper dialogManager = manager;
        ToolbarStateListener stateListener = listener;
        CheckBox box = checkBox;
        Dialog shownDialog = dialog;
        // The check box is read only when a listener is present.
        if (stateListener != null) {
            stateListener.onNavigationStateChanged(box.isChecked());
        }
        // A null runnable is passed, unlike the action variant, which forwards one.
        dialogManager.dismissDialog(shownDialog, (Runnable) null);
    }
}
