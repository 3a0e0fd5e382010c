/*
 * Exception with a fixed error key and fixed message for certificate pinning failure; it carries
 * no cause.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions;

public class BackendModuleCertificatePinningException extends BackendModuleException {

    public BackendModuleCertificatePinningException() {
        super("BackendModule.exception.certificatePinningException", "Failure during certificate pinning.");
    }

}
