/*
 * Click handler bound to a one-time PIN dialog. On each click it opens a follow-up dialog as a
 * child of that dialog, choosing between the PIN-forgotten dialog and the lock screen from the
 * dialog's lockManager state.
 */
package o;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelLockScreenDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;

public final class CheckedTextViewClickListener implements View.OnClickListener {
    private WhitelabelOneTimePinDialog dialog;

    @Override
    public final void onClick(View view) {
        WhitelabelOneTimePinDialog whitelabelOneTimePinDialog = this.dialog;
        boolean z = true;
        // The PIN-forgotten dialog opens only if the lock is enabled and the app not locked.
        // Otherwise the lock screen is shown.
        if (!whitelabelOneTimePinDialog.lockManager.isEnabled() || whitelabelOneTimePinDialog.lockManager.isLocked()) {
            z = false;
        }
        DialogFragment dialogFragment = z ? WhitelabelPinForgottenDialog.newInstance() : new WhitelabelLockScreenDialog();
        // The fragment's canonical class name is used as the tag, so each of the two dialog kinds
        // is always shown under its own fixed tag.
        dialogFragment.show(whitelabelOneTimePinDialog.getChildFragmentManager(), dialogFragment.getClass().getCanonicalName());
    }

    public CheckedTextViewClickListener(WhitelabelOneTimePinDialog whitelabelOneTimePinDialog) {
        this.dialog = whitelabelOneTimePinDialog;
    }
}
