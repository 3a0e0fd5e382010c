/*
 * Click listener that passes each click to the dialog's static pin-entry handler along with the
 * dialog it was built with; the clicked view is not used.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;

public final class PinEntryClickListener implements View.OnClickListener {
    private NewPinEntryDialog dialog;

    public PinEntryClickListener(NewPinEntryDialog newPinEntryDialog) {
        this.dialog = newPinEntryDialog;
    }

    @Override 
    public final void onClick(View view) {
        NewPinEntryDialog.onPinEntryClicked(this.dialog);
    }
}
