/*
 * Order operations: cancel or fetch a single order by UUID, reporting to the given callback or
 * listener, and list orders by status or since a timestamp, each with an Integer limit and an
 * OrderFilter. Every method can throw OrderProcessingModuleException.
 */
package o;

import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;

import java.util.UUID;

import org.joda.time.DateTime;

public interface OrderProcessingApi {

    void cancelOrder(UUID orderUUID, OrderCallback orderCallback) throws OrderProcessingModuleException;

    void listOrdersByStatus(String status, Integer limit, OrderFilter orderFilter) throws OrderProcessingModuleException;

    void listOrdersSince(DateTime timestamp, Integer limit, OrderFilter orderFilter) throws OrderProcessingModuleException;

    void fetchOrder(UUID orderUUID, DocumentListener documentListener) throws OrderProcessingModuleException;

}
