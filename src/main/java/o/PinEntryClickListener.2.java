/*
 * Forwards every click on the attached view to PinEntryDialog.handleClick, passing the held
 * dialog.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

public final class PinEntryClickListener implements View.OnClickListener {

    private PinEntryDialog dialog;

    public PinEntryClickListener(PinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PinEntryDialog.handleClick(this.dialog);
    }
}
