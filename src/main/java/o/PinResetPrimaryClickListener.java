package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetBaseDialog;

/**
 * Routes the primary button click of the reset dialog to the dialog's own handler.
 */
public final class PinResetPrimaryClickListener implements View.OnClickListener {
    private final WhitelabelPinResetBaseDialog dialog;

    public PinResetPrimaryClickListener(WhitelabelPinResetBaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WhitelabelPinResetBaseDialog.onPrimaryClicked(dialog);
    }
}
