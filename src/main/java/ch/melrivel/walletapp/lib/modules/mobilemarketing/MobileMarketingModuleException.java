/*
 * Base exception of the mobile marketing module, carrying an error key, message and cause; the
 * item image path lookups declare it.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class MobileMarketingModuleException extends AbstractModuleException {

    private static final long serialVersionUID = -6154183275685243913L;

    public MobileMarketingModuleException(String errorKey, String errorMessage, Throwable e) {
        super(errorKey, errorMessage, e);
    }
}
