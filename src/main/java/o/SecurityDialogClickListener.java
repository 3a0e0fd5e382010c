/*
 * Click listener that ignores which view was clicked and asks the stored FullScreenSecurityDialog
 * to cancel through onCancelRequested.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;

public final class SecurityDialogClickListener implements View.OnClickListener {
    private FullScreenSecurityDialog dialog;

    public SecurityDialogClickListener(FullScreenSecurityDialog fullScreenSecurityDialog) {
        this.dialog = fullScreenSecurityDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onCancelRequested();
    }
}
