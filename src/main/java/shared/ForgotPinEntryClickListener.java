package shared;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinEntryDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;

/**
 * The white-label PIN entry's forgot-PIN button: opens the PIN forgotten dialog over the PIN entry,
 * as the one-time PIN dialog's forgot button does.
 */
public final class ForgotPinEntryClickListener implements View.OnClickListener {
    private final WhitelabelPinEntryDialog dialog;

    public ForgotPinEntryClickListener(WhitelabelPinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WhitelabelPinForgottenDialog.newInstance().show(dialog.getChildFragmentManager(), WhitelabelPinForgottenDialog.class.getCanonicalName());
    }
}
