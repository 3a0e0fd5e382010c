package o;

import android.app.Dialog;

/**
 * Holds the listener that is told when a loading dialog or indicator is shown or hidden
 * (LoadingDialogListener is one).
 */
public interface LoadingIndicator {

    interface Listener {
        void showLoadingDialog(Dialog dialog);

        void showLoading();

        void hideLoading();
    }
}
