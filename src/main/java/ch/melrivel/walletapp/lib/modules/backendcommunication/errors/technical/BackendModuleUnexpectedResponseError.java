package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical;

/**
 * Used when a response body is missing, unreadable or not the expected JSON.
 */
public class BackendModuleUnexpectedResponseError extends BackendModuleTechnicalError {

    public BackendModuleUnexpectedResponseError(String debugMessage, Throwable debugThrowable) {
        super("pkapp_twintlibrary_network_error_unexpectedResponse", debugMessage, debugThrowable);
    }

    public BackendModuleUnexpectedResponseError(Throwable debugThrowable) {
        // A null debug message is passed along, so only the cause describes the failure.
        this(null, debugThrowable);
    }

    /**
     * @param debugMessage A message describing the error.
     */
    @Deprecated
    public BackendModuleUnexpectedResponseError(String debugMessage) {
        this(debugMessage, null);
    }

    @Deprecated
    public BackendModuleUnexpectedResponseError() {
        this(null, null);
    }

    /**
     * The response body text, which the callers pass as the debug message; null when there was none.
     */
    public String getBody() {
        return getDebugMessage();
    }
}
