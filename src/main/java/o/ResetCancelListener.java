/*
 * Click listener that passes any click to WhitelabelPinResetBaseDialog.onCancelClicked for the
 * dialog given at construction; the clicked view is ignored.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetBaseDialog;

public final class ResetCancelListener implements android.view.View.OnClickListener {
    private WhitelabelPinResetBaseDialog dialog;

    public ResetCancelListener(WhitelabelPinResetBaseDialog whitelabelPinResetBaseDialog) {
        this.dialog = whitelabelPinResetBaseDialog;
    }

    @Override
    public final void onClick(View view) {
        WhitelabelPinResetBaseDialog.onCancelClicked(this.dialog);
    }
}
