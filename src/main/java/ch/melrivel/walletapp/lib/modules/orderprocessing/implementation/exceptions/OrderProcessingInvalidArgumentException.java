/*
 * Wraps an IllegalArgumentException as an order processing exception under a fixed key, reusing
 * its message and keeping it as the cause.
 */
package ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;

public class OrderProcessingInvalidArgumentException extends OrderProcessingModuleException {

    private static final long serialVersionUID = 9192708174490790221L;

    public OrderProcessingInvalidArgumentException(final IllegalArgumentException e) {
        super("OrderProcessingModule.exception.invalidArgument", e.getMessage(), e);
    }

}
