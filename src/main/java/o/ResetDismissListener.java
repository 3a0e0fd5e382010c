/*
 * Click listener that passes each click to WhitelabelPinResetBaseDialog.onSecondaryClicked for the
 * dialog it was built with, ignoring which view was clicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetBaseDialog;

public final class ResetDismissListener implements android.view.View.OnClickListener {
    private WhitelabelPinResetBaseDialog dialog;

    public ResetDismissListener(WhitelabelPinResetBaseDialog whitelabelPinResetBaseDialog) {
        this.dialog = whitelabelPinResetBaseDialog;
    }

    @Override
    public final void onClick(View view) {
        WhitelabelPinResetBaseDialog.onSecondaryClicked(this.dialog);
    }
}
