package ch.melrivel.walletapp.lib.modules.backendcommunication.errors;

/**
 * A backend operation that failed as a whole (for example a polling cycle that ran out of time),
 * with the error that ended it as cause.
 */
public class BackendModuleFailureError extends BackendModuleError {

    private static final long serialVersionUID = 4181606722130516823L;

    public BackendModuleFailureError(String localizationKey, String message, Throwable cause) {
        super(localizationKey, message, cause);
    }
}
