/*
 * Order processing exception with a fixed key and message, stating that no OrderProcessingListener
 * was defined.
 */
package ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;

public class OrderProcessingListenerNotSetException extends OrderProcessingModuleException {

    public OrderProcessingListenerNotSetException() {
        super("OrderProcessingModule.exception.orderProcessingListenerNotSet", "no OrderProcessingListener was defined");
    }

}
