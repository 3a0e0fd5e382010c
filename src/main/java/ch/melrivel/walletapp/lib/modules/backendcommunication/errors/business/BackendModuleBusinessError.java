package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * An error the backend answered with: its messageKey is the key, its message the message.
 */
public class BackendModuleBusinessError extends BackendModuleError {

    private static final long serialVersionUID = 6436322870542004417L;

    public BackendModuleBusinessError(String messageKey, String message) {
        super(messageKey, message, null);
    }

    public BackendModuleBusinessError(String messageKey, String message, Throwable cause) {
        super(messageKey, message, cause);
    }
}
