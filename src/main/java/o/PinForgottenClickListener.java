/*
 * Handles the forgotten PIN action by running the dialog's onForgotten callback, then its dial
 * helper, and only then dismissing the dialog.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;

public final class PinForgottenClickListener implements View.OnClickListener {
    private WhitelabelPinForgottenDialog dialog;

    @Override
    public final void onClick(View view) {
        WhitelabelPinForgottenDialog whitelabelPinForgottenDialog = this.dialog;
        whitelabelPinForgottenDialog.onForgotten.run();
        whitelabelPinForgottenDialog.dialHelper.execute();
        // Dismissal comes last, after both actions have been started.
        whitelabelPinForgottenDialog.dismiss();
    }

    public PinForgottenClickListener(WhitelabelPinForgottenDialog whitelabelPinForgottenDialog) {
        this.dialog = whitelabelPinForgottenDialog;
    }
}
