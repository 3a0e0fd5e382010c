/*
 * Contract for an order-processing component. It takes a configuration and a listener, creates and
 * confirms payments keyed by UUID with amount, message, code, payment type, key identifier and
 * transaction UUIDs, and watches a set of payment UUIDs. It can clear its session or reset. The
 * payment and observation calls report failure through OrderProcessingModuleException.
 */
package app;

import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.orderprocessing.dto.ObservedPaymentUuids;

import java.util.List;
import java.util.UUID;

public interface OrderProcessor {
    void clearSession();

    void createPayment(UUID uuid, CurrencyAmount amount, String message, String code, String paymentType, String keyIdentifier, Object payload, PaymentAttributes attributes, PaymentContext context, List<String> transactionUuids) throws OrderProcessingModuleException;

    void observePayments(ObservedPaymentUuids observedPaymentUuids, boolean z) throws OrderProcessingModuleException;

    void reset();

    void setConfiguration(OrderProcessingConfiguration configuration);

    void setListener(OrderProcessingListener listener);

    /**
     * Unlike createPayment, confirmation takes a signature and no payload, attributes or context.
     */
    void confirmPayment(UUID uuid, CurrencyAmount loadedAmount, String message, String code, String paymentType, String keyIdentifier, List<String> transactionUuids, String signature) throws OrderProcessingModuleException;
}
