/*
 * Implements the order-processing module by checking arguments and then passing each operation to
 * a one-shot request object, which is built around the shared BackendService and executed at once.
 * Fetching by cutoff and fetching by transaction ID both use FetchOrdersRequest, with the unused
 * criterion passed as null. Each fetch gets a new OrderConverter. Modifying items and fetching
 * documents reject a null order UUID by logging and throwing before any request is built. Results
 * reach the caller through the callback or listener passed in, never through return values.
 */
package o;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions.OrderProcessingInvalidArgumentException;

import java.util.UUID;

import org.joda.time.DateTime;

public final class OrderProcessingModuleImpl implements OrderProcessingModule {
    private final BackendService backendService;

    /**
     * Failing fast on a null backend guarantees that every request built later has a service to
     * call.
     */
    public OrderProcessingModuleImpl(BackendService backendService) throws OrderProcessingInvalidArgumentException {
        if (null == backendService) {
            throw new OrderProcessingInvalidArgumentException(AbstractModuleException.nullArgumentMessage("backendService"));
        }
        this.backendService = backendService;
    }

    @Override
    public final void fetchOrders(DateTime processingCutoff, Integer maxResultCount, OrdersCallback orderState) throws OrderProcessingModuleException {
        // The transaction ID slot is null, so only the cutoff selects orders. The cutoff, the
        // maxResultCount and the callback are passed on here without checks.
        new FetchOrdersRequest(backendService, processingCutoff, null, maxResultCount, orderState, new OrderConverter()).execute();
    }

    @Override
    public final void fetchOrdersByTransactionId(String transactionId, Integer maxResultCount, OrdersCallback orderState) throws OrderProcessingModuleException {
        // This is the reverse case of fetchOrders: the cutoff is null and the transaction ID is
        // the criterion.
        new FetchOrdersRequest(backendService, null, transactionId, maxResultCount, orderState, new OrderConverter()).execute();
    }

    @Override
    public final void modifyOrderItems(UUID orderUuid, OrderItemModifications orderItemModifications) throws OrderProcessingModuleException {
        if (null == orderUuid) {
            // The exception is logged under the tag OrderProcessingModule before it is thrown, so
            // the failure is recorded even if the caller swallows it.
            OrderProcessingInvalidArgumentException e = new OrderProcessingInvalidArgumentException(AbstractModuleException.nullArgumentMessage("orderUuid"));
            AppLogger.error("OrderProcessingModule", e, new Object[0]);
            throw e;
        }
        // Only the UUID is checked; orderItemModifications goes to the request as is, even if
        // null.
        new ModifyOrderItemsRequest(backendService, orderUuid, orderItemModifications).execute();
    }

    @Override
    public final void fetchOrderDocuments(UUID orderUuId, DocumentListener documentListener) throws OrderProcessingModuleException {
        // This is the same guard as in modifyOrderItems. The message names "orderUuid" even though
        // the parameter is spelled orderUuId.
        if (null == orderUuId) {
            OrderProcessingInvalidArgumentException orderProcessingInvalidArgumentException = new OrderProcessingInvalidArgumentException(AbstractModuleException.nullArgumentMessage("orderUuid"));
            AppLogger.error("OrderProcessingModule", orderProcessingInvalidArgumentException, new Object[0]);
            throw orderProcessingInvalidArgumentException;
        }
        new FetchOrderDocumentsRequest(this.backendService, orderUuId, documentListener).execute();
    }
}
