/*
 * Dialog click handler that passes every click to PinEntryFragment.onDialogButtonClick with the
 * dialog, ignoring which button was pressed.
 */
package o;

import android.content.DialogInterface;

import ch.melrivel.payment.sc.ui.fragments.registration.PinEntryFragment;

public final class PinEntryCancelListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        PinEntryFragment.onDialogButtonClick(dialog);
    }
}
