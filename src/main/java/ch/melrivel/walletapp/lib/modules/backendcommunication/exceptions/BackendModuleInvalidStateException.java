/*
 * Exception with a fixed key whose message appends the given state description to a fixed
 * not-initialised text.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions;

public class BackendModuleInvalidStateException extends BackendModuleException {

    public BackendModuleInvalidStateException(String state) {
        super("BackendModule.exception.invalidState", "The module is not correctly initialised: " + state);
    }
}
