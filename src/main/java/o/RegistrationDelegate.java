package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Hears how registering a merchant connection ended: the connection the backend set up, or its error.
 */
public interface RegistrationDelegate {
    void onRegistered(UofConnectionResponse connection);

    void onRegistrationFailed(BackendModuleError error);
}
