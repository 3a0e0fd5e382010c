package o;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import common.DialogHelper;

/** The custom limit dialog's confirm button: closes the dialog and hands the entered text on. */
public final class ThresholdDialogListener implements View.OnClickListener {
    private final DialogHelper dialogHelper;
    private final InputCallback callback;
    private final EditText input;
    private final Dialog dialog;

    public ThresholdDialogListener(DialogHelper dialogHelper, InputCallback callback, EditText input, Dialog dialog) {
        this.dialogHelper = dialogHelper;
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.replaceDialog(dialog, null);
        callback.onInput(input.getText().toString());
    }
}
