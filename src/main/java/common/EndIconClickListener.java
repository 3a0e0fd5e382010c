package common;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

/**
 * Hands a click on the PIN field's fingerprint icon to the PIN entry dialog.
 */
public final class EndIconClickListener implements View.OnClickListener {
    private final PinEntryDialog dialog;

    public EndIconClickListener(PinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PinEntryDialog.onPinFocused(dialog);
    }
}
