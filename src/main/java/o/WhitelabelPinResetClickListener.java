/*
 * Routes a view click to the static WhitelabelPinResetWithReboardingDialog.onResetClicked, passing
 * the dialog given at construction; the clicked view itself is not used.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog;

public final class WhitelabelPinResetClickListener implements View.OnClickListener {
    private WhitelabelPinResetWithReboardingDialog dialog;

    public WhitelabelPinResetClickListener(WhitelabelPinResetWithReboardingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WhitelabelPinResetWithReboardingDialog.onResetClicked(this.dialog);
    }
}
