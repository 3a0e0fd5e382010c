/*
 * Exception with a fixed key and fixed message for SSL initialization failure, carrying no cause.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions;

public class BackendModuleSslInitializationFailedException extends BackendModuleException {

    public BackendModuleSslInitializationFailedException() {
        super("BackendModule.exception.sslInitializationFailed", "Failure during SSL initialization.");
    }

}
