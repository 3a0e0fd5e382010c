package ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

/**
 * Base for exceptions of this module; each subclass fixes its own error key.
 */
public abstract class BackendModuleException extends AbstractModuleException {

    /**
     * Serial Version UId.
     */
    private static final long serialVersionUID = -633118114499209901L;

    /**
     * Instantiates a new exception with an error key, message and cause.
     *
     * @param errorKey     the key for the localized exception.
     * @param errorMessage the error message.
     * @param cause        the cause of the exception.
     */
    public BackendModuleException(String errorKey, String errorMessage, Throwable cause) {
        // The cause is kept so the original stack trace stays reachable.
        super(errorKey, errorMessage, cause);
    }

    /**
     * Instantiates a new exception with an error key and message.
     *
     * @param errorKey     the key for the localized exception.
     * @param errorMessage the error message.
     */
    public BackendModuleException(String errorKey, String errorMessage) {
        super(errorKey, errorMessage);
    }
}
