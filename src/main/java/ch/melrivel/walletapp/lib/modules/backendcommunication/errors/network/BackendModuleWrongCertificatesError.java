/*
 * Network error tied to the wrong-certificates message, with the transport exception as its cause.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network;

public class BackendModuleWrongCertificatesError extends BackendModuleNetworkCommunicationError {

    public BackendModuleWrongCertificatesError(Exception cause) {
        super("pkapp_twintlibrary_network_error_wrongCertificates", cause);
    }
}
