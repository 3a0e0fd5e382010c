package app;

import ch.melrivel.scheme.sdk.model.MonitorUofRegistrationResponse;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationOrderState;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

import o.CancellationDelegate;
import o.ResultObserver;

/**
 * Hears what happens to a running merchant-connection registration: the sent registration's
 * connection or error, the monitor's answers, and how cancelling it ended. The registration and
 * cancellation requests tell it as their o.RegistrationDelegate and o.CancellationDelegate, the
 * monitor (app.RegistrationPoller) as its o.ResultObserver.
 */
public interface RegistrationEventListener extends o.RegistrationDelegate, CancellationDelegate, ResultObserver<MonitorUofRegistrationResponse> {
    void onMonitorResponse(Object monitorResponse);

    void onBackendPollError(BackendModuleError moduleError);

    void onRegistrationSendError(ModuleError moduleError);

    void onConnectionResponse(UofConnectionResponse response);

    void onOrderStateChanged(UofRegistrationOrderState orderInfo);

    void onCancelError(ModuleError error);

    void onCancelNetworkError(BackendModuleError moduleError);

    @Override
    default void onResult(MonitorUofRegistrationResponse monitorResponse) {
        onMonitorResponse(monitorResponse);
    }

    @Override
    default void onError(BackendModuleError error) {
        onBackendPollError(error);
    }

    @Override
    default void onRegistered(UofConnectionResponse connection) {
        onConnectionResponse(connection);
    }

    @Override
    default void onRegistrationFailed(BackendModuleError error) {
        onRegistrationSendError(error);
    }

    @Override
    default void onOrderState(UofRegistrationOrderState orderState) {
        onOrderStateChanged(orderState);
    }

    @Override
    default void onBackendError(BackendModuleError error) {
        onCancelError(error);
    }

    @Override
    default void onTechnicalError(BackendModuleError error) {
        onCancelNetworkError(error);
    }
}
