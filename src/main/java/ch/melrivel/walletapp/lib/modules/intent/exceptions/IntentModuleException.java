/*
 * Abstract base of intent module exceptions; subclasses pass key, message and cause to
 * AbstractModuleException.
 */
package ch.melrivel.walletapp.lib.modules.intent.exceptions;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public abstract class IntentModuleException extends AbstractModuleException {

    public IntentModuleException(String exceptionKey, String message, Throwable ex) {
        super(exceptionKey, message, ex);
    }
}
