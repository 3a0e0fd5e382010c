package o;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;

public final class CheckedTextViewClickListener implements View.OnClickListener {
    private WhitelabelOneTimePinDialog dialog;

    @Override
    public final void onClick(View view) {
        WhitelabelOneTimePinDialog whitelabelOneTimePinDialog = this.dialog;
        boolean z = true;
        // The PIN-forgotten dialog opens only if the lock manager is available and its state is
        // neither LOCKED nor RESET. Otherwise the locked dialog is shown.
        if (!whitelabelOneTimePinDialog.lockManager.isAvailable() || whitelabelOneTimePinDialog.lockManager.getState() == XState.LOCKED || whitelabelOneTimePinDialog.lockManager.getState() == XState.RESET) {
            z = false;
        }
        DialogFragment dialogFragment = z ? WhitelabelPinForgottenDialog.newInstance() : new PinLockedDialog();
        // The dialog's canonical class name is the tag on the child fragment manager.
        dialogFragment.show(whitelabelOneTimePinDialog.getChildFragmentManager(), dialogFragment.getClass().getCanonicalName());
    }

    public CheckedTextViewClickListener(WhitelabelOneTimePinDialog whitelabelOneTimePinDialog) {
        this.dialog = whitelabelOneTimePinDialog;
    }
}
