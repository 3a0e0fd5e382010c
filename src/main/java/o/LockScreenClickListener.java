/*
 * A click handler that ignores the clicked view and passes the dialog it was built with to
 * LockScreenDialog.onLockScreenClicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;

public final class LockScreenClickListener implements View.OnClickListener {
    private LockScreenDialog dialog;

    public LockScreenClickListener(LockScreenDialog lockScreenDialog) {
        this.dialog = lockScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenDialog.onLockScreenClicked(this.dialog);
    }
}
