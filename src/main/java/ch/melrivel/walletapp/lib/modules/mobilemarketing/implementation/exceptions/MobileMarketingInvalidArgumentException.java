/*
 * Wraps an IllegalArgumentException as a mobile marketing module exception under a fixed key,
 * reusing its message and keeping it as the cause.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;

public class MobileMarketingInvalidArgumentException extends MobileMarketingModuleException {

    private static final long serialVersionUID = 3386545798736239282L;

    public MobileMarketingInvalidArgumentException(final IllegalArgumentException e) {
        super("MobileMarketingModule.exception.invalidArgument", e.getMessage(), e);
    }

}
