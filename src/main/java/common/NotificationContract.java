/*
 * The view reports payment progress, app links, dialogs and location requests, and the presenter
 * is told when the screen resumes and pauses. The default progress methods build on presentDialog
 * and dismissCurrentDialog. hideProgress dismisses whatever dialog is current, so it expects the
 * progress dialog to still be the one presented.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

/**
 * The in-app notification screen (NotificationBaseActivity) and the presenter it attaches to.
 */
public interface NotificationContract {

    interface NotificationView {
        void showP2PSettings(P2PSettingsResponse p2PSettingsResponse);

        void onPaymentStarted();

        void onPaymentFinished();

        void onNotificationHandled();

        void onNotificationDismissed();

        void showAppLinkDialog(String title, String message, String button, String appLink);

        void handleAppLinkWithConfirmation(String appLink);

        void handleAppLink(String appLink);

        void onRequestFailed();

        void showResumePaymentDialog(PaymentInfo paymentInfo);

        void requestLocationService();

        void showSystemAlert();

        void requestLocationPermission();

        Activity getAttachedActivity();

        void presentDialog(Dialog dialog);

        void dismissCurrentDialog();

        /** A blocking progress dialog while a scanned code is resolved. */
        default void showProgress() {
            // getAttachedActivity must return a live activity here, because the dialog needs it as
            // its context.
            ProgressDialog dialog = new ProgressDialog(getAttachedActivity());
            // Back presses and outside taps cannot close it, so only hideProgress ends it.
            dialog.setCancelable(false);
            presentDialog(dialog);
        }

        default void hideProgress() {
            dismissCurrentDialog();
        }
    }

    interface NotificationPresenter {
        /**
         * Attach comes before onResume: a presenter that reacts to state after resuming calls the
         * view it was given here.
         */
        void attach(NotificationView view);

        void onResume();

        void onPause();
    }
}
