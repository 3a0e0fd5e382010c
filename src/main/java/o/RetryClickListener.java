package o;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;

/**
 * Forwards the click to the dialog's retry handler (its forgot-PIN button: forgotPin).
 */
public final class RetryClickListener implements View.OnClickListener {

    private OneTimePinEntryDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.forgotPin();
    }

    public RetryClickListener(final OneTimePinEntryDialog dialog) {
        this.dialog = dialog;
    }
}
