package ch.melrivel.walletapp.lib.modules.backendcommunication.errors;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * Error of a backend call: the localisation key, the message the server gave (business errors
 * only), and a debug message and cause that are for logs only.
 */
public class BackendModuleError extends ModuleError {

    private static final long serialVersionUID = -3547915211617519426L;

    private final String debugMessage;

    public BackendModuleError(String localizationKey, String message, String debugMessage, Throwable debugThrowable) {
        super(localizationKey, message, debugThrowable);
        this.debugMessage = debugMessage;
    }

    public BackendModuleError(String localizationKey, String message, Throwable debugThrowable) {
        this(localizationKey, message, null, debugThrowable);
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{key='" + key + "', message='" + getMessage()
                + "', debugMessage='" + debugMessage + "'}";
    }
}
