/*
 * Order processing exception with a fixed key and message, stating that polling has already
 * started.
 */
package ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;

public class OrderProcessingIsAlreadyPollingException extends OrderProcessingModuleException {

    public OrderProcessingIsAlreadyPollingException() {
        super("OrderProcessingModule.exception.isAlreadyPolling", "polling has already started");
    }

}
