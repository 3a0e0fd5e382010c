package o;

import android.app.Dialog;
import android.view.View;

import common.DialogHelper;

/** The custom limit dialog's cancel button: closes the dialog, the limit stays as it was. */
public final class ThresholdDialogCancelListener implements View.OnClickListener {
    private final DialogHelper dialogHelper;
    private final Dialog dialog;

    public ThresholdDialogCancelListener(DialogHelper dialogHelper, Dialog dialog) {
        this.dialogHelper = dialogHelper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.replaceDialog(dialog, null);
    }
}
