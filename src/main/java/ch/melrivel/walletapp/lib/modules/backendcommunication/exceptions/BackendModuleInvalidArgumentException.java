/*
 * Wraps an IllegalArgumentException under a fixed error key, reusing its message and keeping it as
 * the cause.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions;

public class BackendModuleInvalidArgumentException extends BackendModuleException {

    public BackendModuleInvalidArgumentException(IllegalArgumentException e) {
        super("BackendModule.exception.invalidArgument", e.getMessage(), e);
    }

}
