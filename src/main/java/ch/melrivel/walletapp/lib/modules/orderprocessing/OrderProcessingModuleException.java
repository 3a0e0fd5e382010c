/*
 * Base exception of the order processing module, built from a key and a message, optionally with a
 * cause. The shown subclasses each fix their own key.
 */
package ch.melrivel.walletapp.lib.modules.orderprocessing;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class OrderProcessingModuleException extends AbstractModuleException {

    private static final long serialVersionUID = -1L;

    public OrderProcessingModuleException(final String key, final String message) {
        super(key, message);
    }

    public OrderProcessingModuleException(final String key, final String message, final Throwable throwable) {
        super(key, message, throwable);
    }

}
