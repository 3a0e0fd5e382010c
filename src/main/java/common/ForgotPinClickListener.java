/*
 * Builds a Runnable in the constructor, so each click calls PinEntryDialog.onForgotPinClicked with
 * the same dialog.
 */
package common;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

/**
 * Hands the forgot-PIN click to the PIN entry dialog.
 */
public final class ForgotPinClickListener implements View.OnClickListener {
    private final Runnable forgotPin;

    public ForgotPinClickListener(PinEntryDialog dialog) {
        this.forgotPin = () -> PinEntryDialog.onForgotPinClicked(dialog);
    }

    @Override
    public void onClick(View view) {
        forgotPin.run();
    }
}
