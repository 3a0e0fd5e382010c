package ch.melrivel.walletapp.lib.commons.exceptions;

/**
 * Base of the exceptions the library modules throw; the error key names the failure.
 */
public abstract class AbstractModuleException extends Exception {

    private static final long serialVersionUID = -2271569102548412339L;

    private final String errorKey;

    public AbstractModuleException(String errorKey, String errorMessage) {
        super(errorMessage);
        this.errorKey = errorKey;
    }

    public AbstractModuleException(String errorKey, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorKey = errorKey;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public String getKey() {
        return errorKey;
    }

    public String getErrorCode() {
        return errorKey;
    }
}
