/*
 * Module error for order processing, built from a key and a message, with an optional cause.
 */
package ch.melrivel.walletapp.lib.modules.orderprocessing;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class OrderProcessingError extends ModuleError {

    private static final long serialVersionUID = 3271014370841933432L;

    public OrderProcessingError(final String key, final String message) {
        super(key, message);
    }

    public OrderProcessingError(final String key, final String message, final Throwable cause) {
        super(key, message, cause);
    }

}
