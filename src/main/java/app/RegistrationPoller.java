package app;

import android.os.Handler;
import android.os.Looper;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import o.BackendRequest;
import o.BackendResponseListener;

/**
 * Monitors a merchant-connection registration: GETs the monitor URL through the backend service and
 * hands each answer (read as the monitor's type) or error to the registration; the registration asks
 * for the next poll after the interval the answer gives. The tree's fuller poller, o.PollingObserver
 * (retries within a timeout), waits for its request and observer types.
 */
public final class RegistrationPoller<T> {
    private final BackendService service;
    private final Class<T> responseType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RegistrationEventListener listener;
    private CancelableRequest pending;

    public RegistrationPoller(BackendService service, Class<T> responseType) {
        this.service = service;
        this.responseType = responseType;
    }

    public void startPolling(String url, RegistrationEventListener listener) {
        stop();
        this.listener = listener;
        poll(url);
    }

    /** A missing or zero interval ends the monitoring. */
    public void schedulePolling(String url, Integer intervalMillis) {
        if (listener == null || intervalMillis == null || intervalMillis == 0) {
            stop();
            return;
        }
        handler.postDelayed(() -> poll(url), intervalMillis);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (pending != null) {
            pending.cancel();
        }
        pending = null;
        listener = null;
    }

    private void poll(String url) {
        final RegistrationEventListener target = listener;
        if (target == null) {
            return;
        }
        try {
            BackendRequest<Void> request = service.createRequest(url, HttpRequestType.GET, null, null, 0);
            pending = service.execute(request, new BackendResponseListener<Void, T>() {
                @Override
                public Class<T> getResponseType() {
                    return responseType;
                }

                @Override
                public void onSuccess(BackendRequest<Void> request, T result, ResponseMetaDTO meta) {
                    // Answers arriving after stop are dropped.
                    if (listener == target) {
                        target.onMonitorResponse(result);
                    }
                }

                @Override
                public void onError(BackendRequest<Void> request, BackendModuleError error, ResponseMetaDTO meta) {
                    if (listener == target) {
                        target.onBackendPollError(error);
                    }
                }
            });
        } catch (BackendModuleException e) {
            target.onBackendPollError(new BackendModuleTechnicalErrorLibraryError(e));
        }
    }
}
