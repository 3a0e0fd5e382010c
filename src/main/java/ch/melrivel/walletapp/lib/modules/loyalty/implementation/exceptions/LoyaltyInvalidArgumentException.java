/*
 * Maps invalid-argument failures to a loyalty exception under one fixed key, from a plain
 * IllegalArgumentException or the common invalid-argument exception.
 */
package ch.melrivel.walletapp.lib.modules.loyalty.implementation.exceptions;

import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

public class LoyaltyInvalidArgumentException extends LoyaltyModuleException {

    private static final long serialVersionUID = 4504745794543081732L;

    public LoyaltyInvalidArgumentException(IllegalArgumentException ex) {
        super("LoyaltyModule.exception.invalidArgument", ex.getMessage(), ex);
    }

    /**
     * Passes the cause of the common exception, not the exception itself, so that wrapper does not
     * appear in the cause chain.
     */
    public LoyaltyInvalidArgumentException(CommonInvalidArgumentException ex) {
        super("LoyaltyModule.exception.invalidArgument", ex.getMessage(), ex.getCause());
    }
}
