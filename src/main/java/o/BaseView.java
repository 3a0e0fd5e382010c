/*
 * Declares the contracts between a screen and the object driving it, with no behaviour of its own.
 * A ViewActions implementation is bound to its screen through attachView and then receives
 * lifecycle calls, screen events, navigation requests and errors. The FullView it drives takes
 * display commands, and because FullView also extends LoadingCallback and LifecycleOwner, one
 * screen object serves as loading indicator, dialog host and lifecycle owner.
 */
package o;

import android.app.Dialog;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.scheme.sdk.model.CampaigningResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface BaseView {

    public interface LoadingCallback {
        void hideLoading();

        void showDialog(Dialog dialog);

        void showLoading();
    }

    public interface ViewActions {
        void start();

        void handleEvent(ScreenEvent screenEvent);

        void navigateTo(Destination destination);

        void stop();

        void resume();

        void navigateWithArgs(Destination destination, String... args);

        void pause();

        void handleError(ModuleError moduleError, Runnable primaryAction, Runnable secondaryAction);

        void attachView(FullView fullView);
    }

    public interface FullView extends LoadingCallback, LifecycleOwner {
        void showCampaign(CampaigningResponse campaigningResponse);

        void refresh();

        void reload();

        void close();

        void onOperationCompleted();

        void dismiss();

        void clear();

        void finish();

        void showInfo(String text);

        void showError(String text);

        void onPaymentBroadcast(PaymentBroadcastDTO paymentBroadcastDTO);

        void showMessageWithAction(String text, Runnable action);

        void showConfirmation(int titleRes, int messageRes, int positiveRes, int negativeRes, Runnable primaryAction, Runnable secondaryAction);

        void showModuleError(ModuleError moduleError, Runnable primaryAction, Runnable secondaryAction);

        void showFailure(Throwable throwable);

        /**
         * Returns whether the URI was opened; OperationObserver treats false as a cue to ask a
         * TimedEventListener view to retry after five seconds.
         */
        boolean openUri(Uri uri);

        void showMessage(int messageRes);

        void showNotice(String text);

        void update();

        void restart();

        void reset();

        boolean isReady();
    }
}
