/*
 * Passes each new checked state of the attached toggle to PinEntryDialog.setBiometricEnabled for
 * the dialog given at construction.
 */
package o;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

public final class PinEntryCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private PinEntryDialog dialog;

    public PinEntryCheckedListener(PinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PinEntryDialog.setBiometricEnabled(this.dialog, isChecked);
    }
}
