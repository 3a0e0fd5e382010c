package common;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;

/**
 * The cancel button of a security dialog: asks the dialog to cancel.
 */
public final class CancelClickListener implements View.OnClickListener {
    private final FullScreenSecurityDialog dialog;

    public CancelClickListener(FullScreenSecurityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCancelRequested();
    }
}
