package common;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;

/**
 * Hands the forgot-PIN click to the dialog.
 */
public final class ForgotPinClickListener implements View.OnClickListener {
    private final OneTimePinEntryDialog dialog;

    public ForgotPinClickListener(OneTimePinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.forgotPin();
    }
}
