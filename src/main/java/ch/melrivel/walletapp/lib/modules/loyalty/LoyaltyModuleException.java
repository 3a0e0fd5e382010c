/*
 * Base exception of the loyalty module, handing an error key, message and cause straight to
 * AbstractModuleException.
 */
package ch.melrivel.walletapp.lib.modules.loyalty;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class LoyaltyModuleException extends AbstractModuleException {

    private static final long serialVersionUID = -7696965679602408005L;

    public LoyaltyModuleException(final String errorKey, final String errorMessage, Throwable ex) {
        super(errorKey, errorMessage, ex);
    }
}
