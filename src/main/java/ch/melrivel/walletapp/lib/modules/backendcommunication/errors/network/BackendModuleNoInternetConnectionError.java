/*
 * Network error for a backend call that found no internet connection, tied to its localized
 * message.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network;

public class BackendModuleNoInternetConnectionError extends BackendModuleNetworkCommunicationError {

    /**
     * The cause stays null.
     */
    public BackendModuleNoInternetConnectionError() {
        this(null);
    }

    public BackendModuleNoInternetConnectionError(Exception cause) {
        super("pkapp_twintlibrary_network_error_noInternetConnection", cause);
    }
}
