package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Hears how asking for a merchant connection's status ended: the connection with its new state, or
 * the connection and the backend's error.
 */
public interface ConnectionStatusDelegate {
    void onStatusUpdated(UofConnectionResponse connection);

    void onStatusFailed(UofConnectionResponse connection, BackendModuleError error);
}
