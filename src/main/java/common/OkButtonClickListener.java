package common;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;

/**
 * Hands the OK click to the one-time PIN dialog, which submits the PIN.
 */
public final class OkButtonClickListener implements View.OnClickListener {
    private final OneTimePinEntryDialog dialog;

    public OkButtonClickListener(OneTimePinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submitPin();
    }
}
