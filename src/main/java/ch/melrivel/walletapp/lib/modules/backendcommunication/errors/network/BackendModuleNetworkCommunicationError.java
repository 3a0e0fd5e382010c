package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * The call did not get a response: the transport failure is the cause.
 */
public abstract class BackendModuleNetworkCommunicationError extends BackendModuleError {

    private static final long serialVersionUID = -4405185395911000451L;

    public BackendModuleNetworkCommunicationError(String localizationKey, Exception cause) {
        super(localizationKey, null, cause);
    }
}
