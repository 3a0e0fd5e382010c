/*
 * Forwards a click on any view to the lock-screen dialog's static primary-click handler, passing
 * along the dialog captured when this listener was built.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelLockScreenDialog;

public final class LockScreenDialogClickListener implements View.OnClickListener {
    private WhitelabelLockScreenDialog dialog;

    public LockScreenDialogClickListener(WhitelabelLockScreenDialog whitelabelLockScreenDialog) {
        this.dialog = whitelabelLockScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        WhitelabelLockScreenDialog.onPrimaryClicked(this.dialog);
    }
}
