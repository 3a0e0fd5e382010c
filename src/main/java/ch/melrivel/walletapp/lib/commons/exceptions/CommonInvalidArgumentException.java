package ch.melrivel.walletapp.lib.commons.exceptions;

/**
 * Thrown by the shared helpers for an argument they can't use; the modules wrap it in their own
 * invalid-argument exception.
 */
public class CommonInvalidArgumentException extends AbstractModuleException {

    private static final long serialVersionUID = 1L;

    public CommonInvalidArgumentException(final String message) {
        super("Common.exception.invalidArgument", message);
    }
}
