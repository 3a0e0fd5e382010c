package o;

import android.app.Dialog;
import android.os.Bundle;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * What the screen's security dialog handler (o.SecurityDialogHandler) does for the security
 * library: the loading and overlay calls it passes to the screen, and the security events it
 * answers with a dialog.
 */
public interface SecurityContract {

    interface DialogDelegate {
        void showLoading();

        void showOverlay(Dialog dialog);

        void hideLoading();
    }

    interface SecurityEventListener {
        void showOptionalUpdate();

        void showMandatoryUpdate();

        void showMaintenance(Throwable t);

        boolean isOtherDialogShowing();

        void handleBackPress();

        void showPinEntry(boolean secondaryAuthenticatorAllowed);

        void showOneTimePin();

        void showLockScreen();

        /** Shows the dialog the current security state asks for. */
        void checkSecurityState();

        void onPinFailed(String reason);

        void onPinError(Throwable t);

        void showConnectionDialog();

        void showResetDialog();

        void showCertificateRetry(Runnable retry);

        void showCertificateLoading();

        void onCertificatesUploaded(boolean uploaded);

        void showBackendRetry(ModuleError error, Runnable onBack, Runnable onClosed);

        void showConnectionFailed(Throwable t);

        void showConnectionOffline();

        void restoreState(Bundle bundle);

        void dismissLoadingOverlay();
    }
}
