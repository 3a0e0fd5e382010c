/*
 * Network error for a backend call that got no response before its timeout, keeping the transport
 * exception as its cause.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network;

public class BackendModuleNoResponseAfterTimeoutError extends BackendModuleNetworkCommunicationError {

    public BackendModuleNoResponseAfterTimeoutError(Exception cause) {
        super("pkapp_twintlibrary_network_error_noResponseAfterTimeout", cause);
    }
}
