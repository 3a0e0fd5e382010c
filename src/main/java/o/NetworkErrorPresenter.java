/*
 * Turns backend errors and alert requests into throttled in-app notifications. onError maps an
 * error's type to an AlertType. showAlert checks a reflectively obtained flag on the lifecycle
 * callbacks, then posts one cached runnable per type on the handler, delayed so alerts stay about
 * three seconds apart. showNotification displays a message on a context that implements
 * TimedEventListener. lastShownTime and errorShown are shared by both paths; together they hold
 * back a new notification while one is flagged as showing or within 3000 ms of the last.
 */
package o;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.qualifier.UIContext;
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNetworkCommunicationError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoResponseAfterTimeoutError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError;

import common.InAppAlertErrorsHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class NetworkErrorPresenter implements InAppAlertErrorsHandler {

    StringResources analytics;
    boolean errorShown = false;
    private Context context;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Zero means nothing has been shown yet; both the throttle test and the posting delay read it.
     */
    private long lastShownTime;
    /**
     * Holds one runnable per alert type, so repeated requests for the same type reuse the same
     * instance.
     */
    private Map<AlertType, Runnable> pendingCallbacks = new HashMap<>();
    private final AnalyticsService navigator;
    private Handler handler;

    @Inject
    public NetworkErrorPresenter(final Handler handler, @UIContext final Context context, final StringResources analytics, final OverlayMode overlayMode, final Application.ActivityLifecycleCallbacks lifecycleCallbacks, final AnalyticsService navigator) {
        this.handler = handler;
        this.context = context;
        this.analytics = analytics;
        this.lifecycleCallbacks = lifecycleCallbacks;
        this.navigator = navigator;
    }

    final void showNotification(final String message, final AlertType alertType) {
        // A notification passes only when none is flagged as showing, and either none was shown
        // before, more than 3000 ms have passed, or the type is OFFLINE, which skips the time gap.
        if (!errorShown && (lastShownTime == 0 || System.currentTimeMillis() - lastShownTime > 3000 || AlertType.OFFLINE == alertType)) {
            // The timestamp only moves forward, so a clock set back does not rewind the throttle
            // window.
            if (lastShownTime < System.currentTimeMillis()) {
                lastShownTime = System.currentTimeMillis();
            }
            errorShown = true;
            // Contexts that do not implement TimedEventListener get no visible message, but the
            // flag, the tracking and the delayed runnable still apply.
            if (context instanceof TimedEventListener) {
                ((TimedEventListener) context).onEvent(message, null, 5000L);
            }
            if (alertType.isMissingConnectionError()) {
                navigator.trackScreen("/missingConnection");
            }
            // The runnable is handed this presenter and runs after the same 5000 ms that was given
            // to onEvent as display time.
            handler.postDelayed(new ResetFlagRunnable(this), 5000L);
        }

    }

    public final void showAlert(final AlertType type) {
        try {
            boolean enabled;
            // The check is resolved at runtime and invoked reflectively on the lifecycle callbacks.
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                enabled = (Boolean) ((Class<?>) ClassResolver.resolve((char) (1
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        TextUtils.getCapsMode("", 0, 0) + 28, Color.argb(0, 0, 0, 0)))
                        .getMethod("extraCallbackWithResult").invoke(lifecycleCallbacks);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When the flag is false, the alert is dropped without posting anything.
            if (enabled) {
                if (!pendingCallbacks.containsKey(type)) {
                    pendingCallbacks.put(type, new AlertTypeRunnable(this, type));
                }
                // Non-OFFLINE alerts wait out the rest of 3000 ms since lastShownTime: a notice
                // shown 1200 ms ago gives 1800 ms, while one over 3000 ms ago, or never
                // (lastShownTime 0), gives 0 through Math.max. OFFLINE is posted at once.
                long delay = !AlertType.OFFLINE.equals(type) ? Math.max(0L, 3000L - (System.currentTimeMillis() - lastShownTime)) : 0L;
                handler.postDelayed(pendingCallbacks.get(type), delay);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void onError(final Throwable error) {
        // Network errors split into timeout and no-connection; any other network communication
        // error becomes WRONG_CERTIFICATE.
        if (error instanceof BackendModuleNetworkCommunicationError) {
            if (error instanceof BackendModuleNoResponseAfterTimeoutError) {
                showAlert(AlertType.NO_RESPONSE_AFTER_TIMEOUT);
            } else if (error instanceof BackendModuleNoInternetConnectionError) {
                showAlert(AlertType.NO_INTERNET_CONNECTION);
            } else {
                showAlert(AlertType.WRONG_CERTIFICATE);
            }
        } else if (error instanceof BackendModuleTechnicalError) {
            if (error instanceof BackendModuleUnexpectedResponseError) {
                showAlert(AlertType.UNEXPECTED_RESPONSE);
            } else {
                showAlert(AlertType.TECHNICAL_ERROR_LIBRARY);
            }
        } else {
            // Everything else becomes CONNECTION_ERROR, including a null error, since instanceof
            // is false for null.
            showAlert(AlertType.CONNECTION_ERROR);
        }
    }

    /**
     * handle and show are the InAppAlertErrorsHandler entry points and only delegate.
     */
    @Override
    public final void handle(final Throwable error) {
        onError(error);
    }

    @Override
    public final void show(final AlertType type) {
        showAlert(type);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
