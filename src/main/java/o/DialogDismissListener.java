/*
 * Click listener that asks the DialogHelper to dismiss the AlertDialog it was built with, passing
 * null as the second argument; the clicked view is ignored.
 */
package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    private AlertDialog dialog;
    private DialogHelper dialogHelper;

    public DialogDismissListener(DialogHelper dialogHelper, AlertDialog alertDialog) {
        this.dialogHelper = dialogHelper;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialogHelper.dismissDialog(this.dialog, null);
    }
}
