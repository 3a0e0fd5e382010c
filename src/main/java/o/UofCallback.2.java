/*
 * Receives the results of a UoF flow through a separate method for each. These are a connection
 * response, a registration order state, or one of three kinds of error: backend, module or
 * navigation.
 */
package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationOrderState;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

public interface UofCallback {
    void onBackendError(BackendModuleError backendModuleError);

    void onConnectionResponse(UofConnectionResponse uofConnectionResponse);

    void onModuleError(ModuleError moduleError);

    void onNavigationError(ModuleError moduleError);

    void onRegistrationOrderState(UofRegistrationOrderState uofRegistrationOrderState);
}
