/*
 * Handles a click on a dialog button that sits beside a text field. The entered text is passed to
 * the listener, and then the dialog is closed through the helper.
 */
package o;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public final class DialogInputClickListener implements View.OnClickListener {
    private EditText editText;
    private InputListener inputListener;
    private DialogHelper dialogHelper;
    private AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        DialogHelper helper = dialogHelper;
        InputListener inputListener = this.inputListener;
        EditText editText = this.editText;
        AlertDialog alertDialog = this.alertDialog;
        // The listener is optional. When none is set, the click only closes the dialog.
        if (inputListener != null) {
            inputListener.onInput(editText.getText().toString());
        }
        // Dismissal runs after the listener call, and it runs whether or not a listener exists.
        helper.dismissDialog(alertDialog, null);
    }

    public DialogInputClickListener(DialogHelper helper, InputListener onListener, EditText editText, AlertDialog alertDialog) {
        dialogHelper = helper;
        inputListener = onListener;
        this.editText = editText;
        this.alertDialog = alertDialog;
    }
}
