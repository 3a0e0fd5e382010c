package o;

import ch.melrivel.scheme.sdk.model.UofRegistrationOrderState;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Hears how cancelling a UOF registration ended: the registration's order state, the backend's
 * error, or a request that could not be sent.
 */
public interface CancellationDelegate {
    void onOrderState(UofRegistrationOrderState orderState);

    void onBackendError(BackendModuleError error);

    void onTechnicalError(BackendModuleError error);
}
