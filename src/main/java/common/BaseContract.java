package common;

import android.app.Dialog;
import android.net.Uri;

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.scheme.sdk.model.CampaigningResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import o.TimedEventListener;

/**
 * Base contract; it declares no members of its own.
 */
public interface BaseContract {

    /**
     * What every screen (BaseActivity) does for the base presenter: dialogs, the security dialog,
     * the payment and result screens it opens, in-app notifications. The in-app notification
     * calls of {@link TimedEventListener} are this view's two notification members.
     */
    interface View extends TimedEventListener {
        void showSecurityDialog();

        void hideSecurityDialog();

        void resumeSecurityDialog();

        void pauseSecurityDialog();

        void openPayment(PaymentBroadcastDTO bcastDto);

        void showGoogleApiError(int messageId);

        void close();

        void showCampaigningResult(CampaigningResponse response);

        void restart();

        void openUofRegistration();

        void showErrorResult(String errorMessage);

        boolean openUri(Uri uri);

        void showScreenId(String screenId);

        void scheduleUiUpdate();

        void presentDialog(Dialog dialog);

        void dismissCurrentDialog();

        void handleModuleError(ModuleError error, Runnable onBackInvoked, Runnable onClosed);

        void showScreenObscuredError(String versionInfo);

        void showWarning(String message, Runnable warningConfirmCallback);

        void showConfirmation(int titleId, int infoId, int negativeLabelId, int positiveLabelId,
                Runnable onDismissNegative, Runnable onDismissPositive);

        void handleError(Throwable t);

        void showOfflineAlert();

        void showInAppNotification(String title, String message, long duration);

        void showNoBrowserNotification(long duration);

        void registerFragmentCallbacks();

        void unregisterFragmentCallbacks();

        boolean isModal();

        @Override
        default void onEvent(String title, String message, long duration) {
            showInAppNotification(title, message, duration);
        }

        @Override
        default void onTick(long duration) {
            showNoBrowserNotification(duration);
        }
    }

    /** The presenter of a content-loading fragment (BaseContentLoaderFragment). */
    interface BasePresenter extends core.ContentLoaderContract.ContentLoaderPresenter {
    }

    /** The presenter behind every BaseActivity, driven by its lifecycle. */
    interface Presenter {
        void attachView(View view);

        void detachView();

        void resume();

        void pause();

        /** A fragment screen of the attached activity was resumed. */
        void onScreenResumed(ScreenView screen);

        /** A touch arrived while another window was drawn over this one. */
        void onObscuredTouch();

        void requestPermissions(PermissionCallback callback, String... permissions);

        void checkPermissions(PermissionCallback callback);

        void handleModuleError(ModuleError error, Runnable onBackInvoked, Runnable onClosed);
    }
}
