/*
 * Builds a loading dialog for an activity and shows it, unless the activity is destroyed or its
 * current loading dialog is already showing.
 */
package o;

import android.app.Dialog;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

public final class LoadingDialogRunnable implements Runnable {
    private BaseActivity activity;

    public LoadingDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean showing;
        BaseActivity baseActivity = this.activity;
        if (baseActivity.isDestroyed()) {
            return;
        }
        // The dialog is built before the showing check, so it is simply dropped when an earlier
        // one is still on screen.
        Dialog dialog = new DialogBuilder(baseActivity, R.layout.dialog_loading_normal).build(baseActivity.getStepCount());
        Dialog loadingDialog;
        // A destroyed activity has already returned above, so no dialog is assigned or shown for it.
        if (!baseActivity.isDestroyed() && (loadingDialog = baseActivity.loadingDialog) != null && loadingDialog.isShowing()) {
            showing = true;
        } else {
            showing = false;
        }
        if (showing) {
            return;
        }
        // Later runs test this stored reference, which keeps them from stacking a second dialog.
        baseActivity.loadingDialog = dialog;
        if (dialog.isShowing()) {
            return;
        }
        baseActivity.loadingDialog.show();
    }
}
