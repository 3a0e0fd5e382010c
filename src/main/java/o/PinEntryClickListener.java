package o;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;

/**
 * Forwards the click to the dialog's PIN entry handler (its OK button: submitPin).
 */
public final class PinEntryClickListener implements View.OnClickListener {

    private OneTimePinEntryDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.submitPin();
    }

    public PinEntryClickListener(final OneTimePinEntryDialog dialog) {
        this.dialog = dialog;
    }
}
