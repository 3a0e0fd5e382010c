package ch.melrivel.walletapp.lib.modules.useronfile.implementation.errors;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * Error for the module useronfile
 */

public class UofModuleError extends ModuleError {

    /**
     * Fixed so that serialized instances still deserialize after compatible changes to this class.
     */
    private static final long serialVersionUID = -8435084802282024314L;

    /**
     * Constructor for giving a titleId and message
     *
     * @param titleId titleId
     * @param message Message
     */
    public UofModuleError(String titleId, String message) {
        // Passes both values to ModuleError unchanged. This subclass adds no state, only a
        // distinct type for errors raised by the useronfile module.
        super(titleId, message);
    }

    /**
     * Constructor for giving a titleId and message and a nested exception
     *
     * @param titleId        titleId
     * @param message        Message
     * @param exceptionEvent Nested exception
     */
    public UofModuleError(String titleId, String message,
                          Throwable exceptionEvent) {
        super(titleId, message, exceptionEvent);
    }
}
