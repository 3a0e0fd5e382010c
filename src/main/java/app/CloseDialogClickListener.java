package app;

import android.view.View;

/**
 * Closes the P2P settings success dialog, whatever view was clicked.
 */
public final class CloseDialogClickListener implements View.OnClickListener {

    private final P2pSettingsSuccessFragment dialog;

    public CloseDialogClickListener(P2pSettingsSuccessFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
