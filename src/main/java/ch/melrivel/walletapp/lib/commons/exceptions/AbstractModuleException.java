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

    /** Reports the exception where it is caught and handled (LockStateManager's SecCoreException hook). */
    public void onMessageChannelReady() {
        printStackTrace();
    }

    /** The message for an argument that was null. */
    public static String nullArgumentMessage(final String argumentName) {
        return "Argument '" + argumentName + "' must not be null";
    }

    /** The exception for an argument with a value that is not allowed. */
    public static IllegalArgumentException invalidArgumentMessage(final String argumentName) {
        return new IllegalArgumentException("Argument '" + argumentName + "' has an invalid value");
    }

    /** The exception for an argument that was null or missing. */
    public static IllegalArgumentException missingArgument(final String argumentName) {
        return new IllegalArgumentException(nullArgumentMessage(argumentName));
    }

    /** The exception for an argument that was null (the name the order processing module uses). */
    public static IllegalArgumentException onMessageChannelReady(final String argumentName) {
        return missingArgument(argumentName);
    }

    /** The exception for arguments of which none was given (the name the order processing dtos use). */
    public static IllegalArgumentException createIllegalArgumentException(final String argumentNames) {
        return missingArgument(argumentNames);
    }
}
