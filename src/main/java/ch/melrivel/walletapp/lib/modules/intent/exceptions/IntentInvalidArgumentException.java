/*
 * Turns an IllegalArgumentException into an intent module exception with a fixed invalid-argument
 * key, its message, and the original as cause.
 */
package ch.melrivel.walletapp.lib.modules.intent.exceptions;

public class IntentInvalidArgumentException extends IntentModuleException {

    private static final long serialVersionUID = 8807142187203183802L;

    public IntentInvalidArgumentException(IllegalArgumentException ex) {
        super("IntentModule.exception.invalidArgument", ex.getMessage(), ex);
    }
}
