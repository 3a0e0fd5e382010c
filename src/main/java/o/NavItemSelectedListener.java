/*
 * Click listener that ignores the clicked view and calls the static
 * WhitelabelPinResetWithReboardingDialog.onCancelClicked for the dialog it holds.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog;

public final class NavItemSelectedListener implements View.OnClickListener {
    private WhitelabelPinResetWithReboardingDialog dialog;
    
    public NavItemSelectedListener(final WhitelabelPinResetWithReboardingDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        WhitelabelPinResetWithReboardingDialog.onCancelClicked(this.dialog);
    }
}
